package tickets

import app.async.Async
import app.data.DataLayerTest
import app.domain.grid.ModuleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sponsors.SponsorsByFormatFetch

/**
 * The rules the ticketing module and the sponsors module rest on, through the app's own use
 * cases against the content server replacement.
 */
class TicketsRulesTest : DataLayerTest() {

    @Test
    fun ticketingListsTheTeamsUnplayedGamesOfThePresetsCompetitionWithTickets() {
        val preset = success(call { component.pageProvider.get()("page-tickets") })
            .grids.flatMap { it.modules }.first { it.moduleType == ModuleType.MODULE_TICKETING }.modulePreset
        val games = success(call { component.gamesWithTicketsProvider.get()(preset) }).data
        assertTrue(games.isNotEmpty())
        games.forEach { g ->
            assertEquals("comp-league", g.games.competition.id)
            assertTrue(g.games.homeTeam.id == "team-harbor" || g.games.awayTeam.id == "team-harbor")
            assertTrue(g.games.dateMatch >= java.time.LocalDate.now().toString())
        }
        assertEquals(emptyList<Any>(), success(call { component.gamesWithTicketsProvider.get()(preset.copy(team = "team-unknown")) }).data)
    }

    @Test
    fun sponsorsModuleShowsTheSponsorsItNamesInItsFormatAndNoneIsAnError() {
        val holder = component.sponsorsProvider.get()
        val named = call { SponsorsByFormatFetch(holder, "", "main", listOf("sp-0", "sp-1"))() }
        assertEquals(listOf("sp-0", "sp-1"), (named as Async.Success).value.map { it.id })
        // sp-2 is a secondary sponsor only
        assertTrue(call { SponsorsByFormatFetch(holder, "", "main", listOf("sp-2"))() } is Async.Failure)
    }
}
