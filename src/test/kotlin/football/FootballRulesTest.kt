package football

import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.content.model.AccountDetails
import app.di.AppComponent
import app.di.BaseApplication
import app.repository.AppError
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsDto
import games.GamesInfo
import kotlinx.coroutines.runBlocking
import mapping.createEmptyPreset
import mappers.toPrediction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import predictions.PredictionResult
import testing.AppTest
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The rules the football jobs rest on, through the app's own wiring (its AppComponent, against the
 * content server replacement): a games module's split into played and coming games, the sending
 * of a prediction (a guest's or a signed-in fan's) and its errors, and how a prediction's state is read.
 */
class FootballRulesTest : AppTest() {

    private val component: AppComponent
        get() = (ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()) as AppComponent

    private fun <T> success(result: Async<AppError, T>): T {
        assertTrue("expected a success, got $result", result is Async.Success)
        return (result as Async.Success).value
    }

    @Test
    fun gamesModuleListsTheTeamsPlayedGamesNewestFirstAndTheComingOnesInDateOrder() = runBlocking {
        val games = component.gamesProvider.get()
        val preset = createEmptyPreset().copy(team = "team-harbor", edition = "ed-league-2025")
        val league: GamesInfo = success(games(preset, "carousel"))
        assertEquals(listOf("game-007", "game-006", "game-001"), league.previous.map { it.id })
        assertEquals(listOf("game-010", "game-013"), league.next.map { it.id })
        assertEquals(3, league.previous.first().homeScore)
        // Without an edition the module lists the team's games in every competition: the cup win is
        // between two league games, and a cup game of two other clubs is not among them.
        val all: GamesInfo = success(games(preset.copy(edition = null), "carousel"))
        assertEquals(listOf("game-007", "game-022", "game-006"), all.previous.take(3).map { it.id })
        assertTrue(all.next.none { it.id == "game-023" })
        // A preset without a team reaches no route: the failure comes back as the client error.
        val failed = games(createEmptyPreset().copy(edition = "ed-league-2025"), "carousel")
        assertTrue(failed is Async.Failure && (failed.error as? AppError.ClientError)?.code == 404)
    }

    @Test
    fun aSentPredictionReadsBackAsPendingAndAClosedOneIsRefused() = runBlocking {
        val post = component.postPredictionProvider.get()
        success(post("pred-2", PredictDto("", 0, 4)))
        val mine = success(component.predictionsProvider.get()()).data.first { it.id == "pred-2" }
        assertEquals(PredictionResult.PREDICTED, mine.result)
        assertEquals(0 to 4, mine.homeScore to mine.awayScore)
        val closed = post("pred-closed", PredictDto("", 1, 1))
        assertTrue(closed is Async.Failure && (closed.error as? AppError.ClientError)?.code == 409)
        val unknown = post("pred-none", PredictDto("", 1, 1))
        assertTrue(unknown is Async.Failure && (unknown.error as? AppError.ClientError)?.code == 404)
    }

    @Test
    fun aSignedInFansPredictionIsTheirsAndNotTheGuests() = runBlocking {
        val post = component.postPredictionProvider.get()
        suspend fun read() = success(component.predictionsProvider.get()()).data.first { it.id == "pred-1" }
        success(post("pred-1", PredictDto("", 2, 0)))
        val session = component.session.get()
        session.accountDetails = AccountDetails("fan-1", "token-fan-1")
        // The fan has not predicted yet: the guest's scores are not theirs.
        assertEquals(null to null, read().homeScore to read().awayScore)
        success(post("pred-1", PredictDto("", 1, 3)))
        assertEquals(1 to 3, read().homeScore to read().awayScore)
        session.accountDetails = null
        assertEquals(2 to 0, read().homeScore to read().awayScore)
    }

    @Test
    fun aPredictionsStateComesFromItsResultElseFromItsGame() {
        val moshi = component.moshi.adapter(PredictionsDto::class.java)
        fun state(json: String) = moshi.fromJson(json)!!.toPrediction().result
        fun game(fields: String) = """{"id":"p","game":{"id":"g"$fields}}"""
        assertEquals(PredictionResult.SUCCESS, state("""{"id":"p","result":"hit"}"""))
        assertEquals(PredictionResult.FAILURE, state("""{"id":"p","result":"fail"}"""))
        assertEquals(PredictionResult.PREDICTED, state("""{"id":"p","result":"pending"}"""))
        assertEquals(PredictionResult.PREDICTED_ERROR, state("""{"id":"p","result":"void"}"""))
        // No result: a game with a score was not predicted, one without a kick-off time is blocked.
        assertEquals(PredictionResult.NOT_PREDICTED, state(game(""","homeScore":1""")))
        assertEquals(PredictionResult.BLOCKED, state(game("")))
        // A kick-off to come, or less than a day ago, is still open; two days ago it is blocked.
        val tomorrow = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
        val twoDaysAgo = Instant.now().minus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
        assertEquals(PredictionResult.PREDICTABLE, state(game(""","time":"$tomorrow"""")))
        assertEquals(PredictionResult.BLOCKED, state(game(""","time":"$twoDaysAgo"""")))
    }
}
