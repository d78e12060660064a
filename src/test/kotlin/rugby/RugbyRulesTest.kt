package rugby

import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.di.AppComponent
import app.di.BaseApplication
import app.repository.AppError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/**
 * The rules the rugby match lists rest on, through the app's own wiring against the content server
 * replacement: a competition's skeleton (its edition, rounds and current gameweek) and the games of
 * one gameweek.
 */
class RugbyRulesTest : AppTest() {

    private val component: AppComponent
        get() = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

    @Test
    fun aCompetitionsSkeletonNamesItsEditionRoundGameweeksAndTheCurrentOne() = runBlocking {
        val skeleton = component.rugbyCompetitionSkeletonProvider.get()("comp-rugby")
        assertTrue(skeleton is Async.Success)
        val value = (skeleton as Async.Success).value
        assertEquals("ed-rugby-2025", value.edition.id)
        assertEquals(listOf("gw-ed-rugby-2025-1", "gw-ed-rugby-2025-2"), value.rounds.single().gameweeks.map { it.id })
        assertEquals("gw-ed-rugby-2025-2", value.currentGameWeek.id)
        val unknown = component.rugbyCompetitionSkeletonProvider.get()("comp-none")
        assertTrue(unknown is Async.Failure && (unknown.error as? AppError.ClientError)?.code == 404)
    }

    @Test
    fun aGameweeksFilterKeepsOnlyThatGameweeksGames() = runBlocking {
        val games = component.rugbyGamesByEditionProvider.get()
        suspend fun of(gameweek: String) = (games("", listOf(FilterDto("gameweek", value = gameweek)).encodeQueryMap(), "ed-rugby-2025", null)
            as Async.Success).value.data
        // Gameweek 1 was played (Bayside Gulls 24 - 17); gameweek 2 is still to come.
        val first = of("gw-ed-rugby-2025-1")
        assertEquals(listOf("game-024", "game-025"), first.map { it.id })
        assertEquals(24, first.first().homeScore)
        assertEquals(listOf("game-026", "game-027"), of("gw-ed-rugby-2025-2").map { it.id })
    }
}
