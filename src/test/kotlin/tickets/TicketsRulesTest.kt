/*
 * Runs the ticketing, sponsor and food-and-beverage rules through use cases taken from the test
 * component, wrapping each in call and unwrapping its outcome with success or failure. The
 * ticketing check first reads the tickets page to find its ticketing module's preset, then feeds
 * that preset to the games-with-tickets use case. The pass test changes the server's state of
 * pass-1 step by step, so its calls must keep their order: a give or booking is refused while the
 * ticket is taken, and recovering it makes it available again.
 */
package tickets

import app.async.Async
import app.content.model.AccountDetails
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
            // Compares text, so it follows date order only while dateMatch begins with an ISO
            // year-month-day date.
            assertTrue(g.games.dateMatch >= java.time.LocalDate.now().toString())
        }
        // A team with no games yields an empty list, not a failure.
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

    @Test
    fun aPassTicketIsSoldOrGivenOnlyWhileAvailableAndRecoveredAvailableAgain() {
        component.session.get().accountDetails = AccountDetails(id = "fan-1", accessToken = "token", email = "fan@example.com")
        // Fetches pass-1 for the game anew on each call, so it reads the server's current status.
        val status = { game: String -> success(call { component.passTicketProvider.get().fetchRalriVelTicket("pass-1", game) }).status }
        val give = component.giveTicketProvider.get()
        val book = component.bookTicketProvider.get()
        success(call { give.giveTicket("101", "pass-1") })
        assertEquals("transferred_to_club", status("101"))
        // Game 101 is already transferred, so a second give and a booking both get 409.
        assertEquals(409, failure(call { give.giveTicket("101", "pass-1") }).code)
        assertEquals(409, failure(call { book("101", "pass-1", "Sam", "Lopez", "00000002W", "sam@example.com", "600000002") }).code)
        success(call { component.recoverTicketProvider.get()("pass-1", "101") })
        assertEquals("available", status("101"))
        // a relative needs all their data; the ticket then shows them as its holder
        assertEquals(422, failure(call { book("102", "pass-1", "Sam", "Lopez", "00000002W", "", "600000002") }).code)
        success(call { book("102", "pass-1", "Sam", "Lopez", "00000002W", "sam@example.com", "600000002") })
        assertEquals("given_to_relative", status("102"))
        assertEquals("sam@example.com", success(call { component.ticketProvider.get().fetchTicket("102", "pass-1") }).email)
        assertEquals(404, failure(call { component.passTicketProvider.get().fetchRalriVelTicket("pass-1", "999") }).code)
    }

    @Test
    fun theFoodAndBeverageStoreGivesATokenOnlyForItsOwnKey() {
        val token = component.torbeRoProvider.get()
        // The property is joined without a separator, so it must end with its own slash.
        val url = System.getProperty("maker.server") + "makerapp/mssettings/api/app/v1/zig/token"
        assertTrue(success(call { token(url, "zig-local-key", "maker-stadium", "fan@example.com", "Alex") }).token.startsWith("zig-maker-stadium-"))
        assertEquals(401, failure(call { token(url, "other-key", "maker-stadium", "fan@example.com", "Alex") }).code)
    }
}
