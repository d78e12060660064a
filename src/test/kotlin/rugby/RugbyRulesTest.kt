package rugby

import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.rugby.playerdetail.RugbyPlayerDetailViewModel
import app.di.AppComponent
import app.di.BaseApplication
import app.repository.AppError
import app.ui.substitution.SubstitutionType
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import player.model.Player2
import testing.AppTest
import ui.lineups.LineupsViewModel

/**
 * The rules the rugby match lists, team page and match page rest on, through the app's own wiring
 * against the content server replacement: a competition's skeleton (its edition, rounds and current
 * gameweek), the games of one gameweek, a team's previous and next games, a player's stats, and a
 * line-up's fifteen and bench with their substitutions.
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
        // Gameweek 1 was played (Bayside Gulls 24 - 17); gameweek 2 is under way (Cliffside Rams - Dunes) and to come.
        val first = of("gw-ed-rugby-2025-1")
        assertEquals(listOf("game-024", "game-025"), first.map { it.id })
        assertEquals(24, first.first().homeScore)
        // The day a game is listed under comes from its kick-off time (UTC), which the fixtures group by month.
        assertEquals("2026-11-28", first.first().date)
        assertEquals(listOf("game-026", "game-027"), of("gw-ed-rugby-2025-2").map { it.id })
    }

    @Test
    fun aTeamsPreviousAndNextGamesAreThoseOfTheEdition() = runBlocking {
        val games = (component.rugbyGamesNextPreviousProvider.get()("team-gulls", "ed-rugby-2025") as Async.Success).value
        assertEquals("game-024", games.previousGame?.id)
        assertEquals("game-027", games.nextGame?.id)
    }

    @Test
    fun aPlayersStatsReadDropGoalsMinutesPlayedAndSuccessfulTackles() = runBlocking {
        val player = (component.rugbyPlayerInfoProvider.get().getPlayerInfo("player-25") as Async.Success).value as Player2
        val stats = RugbyPlayerDetailViewModel.buildPlayerStats(player, "comp-rugby", ApplicationProvider.getApplicationContext())
        assertEquals("1", stats["POINTS"]!!["Drop goals"])
        assertEquals("80", stats["POINTS"]!!["Minutes played"])
        assertEquals("11", stats["DEFENSE"]!!["Successful tackles"])
    }

    @Test
    fun aPlayerWithoutCarriesGetsNoMetresPerCarry() = runBlocking {
        val player = (component.rugbyPlayerInfoProvider.get().getPlayerInfo("player-25") as Async.Success).value as Player2
        val season = player.stats!!.first { it.competition.id == "comp-rugby" }
        val figures = season.stats as Map<*, *>
        val attack = figures["attack"] as Map<*, *> + mapOf("carries" to 0, "carryDistance" to 40)
        val noCarries = player.copy(stats = listOf(season.copy(stats = figures + ("attack" to attack))))
        val stats = RugbyPlayerDetailViewModel.buildPlayerStats(noCarries, "comp-rugby", ApplicationProvider.getApplicationContext())
        assertEquals("0m", stats["METERS"]!!["Average metres per carry"])
    }

    @Test
    fun aLineupListedOutOfShirtOrderStillTakesItsPositionsByShirtNumber() = runBlocking {
        val lineup = (component.rugbyMatchLineupProvider.get()("game-024") as Async.Success).value
        val home = LineupsViewModel().buildLineupsState(lineup.homeTeam.filter { it.manager == false }.reversed(), null)
        assertEquals(listOf("1", "2", "3"), home.forwardPlayers.frontRowPlayers.toList().map { it.number })
        assertEquals(listOf("11", "15", "14"), home.backPlayers.backThreePlayers.toList().map { it.number })
    }

    @Test
    fun aLineupFillsTheFifteenByShirtNumberAndMarksTheSubstitutions() = runBlocking {
        val lineup = (component.rugbyMatchLineupProvider.get()("game-024") as Async.Success).value
        val events = (component.rugbyEventsProvider.get()("game-024") as Async.Success).value
        val lineups = LineupsViewModel()
        val home = lineups.buildLineupsState(lineup.homeTeam.filter { it.manager == false }, events)
        // The back row reads blindside (6), number eight, openside (7); the back three left wing, fullback, right wing.
        assertEquals(listOf("6", "8", "7"), home.forwardPlayers.backRowPlayers.toList().map { it.number })
        assertEquals(listOf("11", "15", "14"), home.backPlayers.backThreePlayers.toList().map { it.number })
        // The loosehead prop went off at 55'; the replacement on the bench came on then.
        assertEquals(listOf(SubstitutionType.Outbound to "55"), home.forwardPlayers.frontRowPlayers.first.substitutions!!.map { it.icon to it.label })
        val bench = lineups.buildPlayerItems(lineup.homeTeam, events)
        assertEquals(listOf("16", "17", "18"), bench.map { it.number })
        assertEquals(listOf(SubstitutionType.Inbound to "55"), bench.first().substitutions!!.map { it.icon to it.label })
        assertTrue(bench.drop(1).all { it.substitutions!!.isEmpty() })
    }
}
