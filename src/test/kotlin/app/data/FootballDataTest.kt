/*
 * Checks the football reads of the AppComponent's providers against the content server
 * replacement, unwrapping each Async result with success or failure from DataLayerTest. Filters go
 * in either as FilterDto lists or encoded by encodeQueryMap into a query map. The expected ids,
 * orders and counts follow the server's data, so changing that data means changing these
 * assertions. Team games are paged through pages, which keeps asking until nextKey is null.
 */
package app.data

import app.repository.AppError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/**
 * Competitions, editions, gameweeks, standings, matches, squads, players and teams, read through the
 * app's football use cases from the content server replacement: lookups by id (404 for an unknown
 * one), filters by competition, edition, gameweek, team and dates, and team games page by page.
 */
class FootballDataTest : DataLayerTest() {

    @Test
    fun competitionsEditionsAndStandingsFollowTheCompetitionAndEditionAsked() {
        // The provider takes a field name and a filter list; the "main" eq "true" filter leaves
        // only the league.
        val main = success(call { component.competitionInfoProvider.get()("name", listOf(FilterDto("main", "eq", "true"))) })
        assertEquals(listOf("comp-league"), main.data.map { it.id })
        assertEquals("ed-league-2025", success(call { component.competitionTabsProvider.get()("comp-league") }).editionId)
        assertEquals(404, failure(call { component.competitionTabsProvider.get()("comp-unknown") }).code)

        // The competition's tag, as its front page asks for it by sport, entity type and id.
        val tags = component.metadatasProvider.get()
        // Arguments are entity type, id and sport; asking for the wrong sport gives a successful
        // empty list, not a failure.
        assertEquals(listOf("meta-comp-league"), success(call { tags("competition", "comp-league", "football") }).map { it.metadataId })
        assertEquals(emptyList<Any>(), success(call { tags("competition", "comp-league", "rugby") }))

        val editions = success(call { component.editionsByCompetitionProvider.get().getEditionsByCompetition("comp-league") })
        // Compared as sets, so the order in which editions come back does not matter.
        assertEquals(setOf("ed-league-2025", "ed-league-2024"), editions.editions.map { it.id }.toSet())
        assertEquals((1..5).toList(), success(call { component.gameWeekListProvider.get()("ed-league-2025") }).gameweeks.map { it.week })

        val table = success(call { component.competitionStandingsProvider.get()("ed-league-2025", "") }).data
        // The order is the table's order, so this list fixes each team's position as well as its
        // membership.
        assertEquals(listOf("team-harbor", "team-stonebridge", "team-oakfield", "team-northgate", "team-riverside", "team-westmoor"), table.map { it.team.id })
        val lastSeason = success(call { component.competitionStandingsProvider.get()("ed-league-2024", "") }).data
        // Last season's second place differs from this season's, which shows that the edition
        // argument is honoured.
        assertEquals("team-northgate", lastSeason[1].team.id)

        // The edition's rankings, best first, and the teams of a competition across its editions.
        val goals = success(call { component.top10TeamsProvider.get().invoke("ed-league-2025") }).goals
        // Each ranking becomes a (position, value) pair: first place has 6 goals, second place has
        // 5.
        assertEquals(listOf(1 to 6, 2 to 5), goals.take(2).map { it.ranking.ranking to it.ranking.value })
        assertEquals(6, success(call { component.playerComparisonProvider.get()("comp-league") }).size)
        // The cup returns fewer teams than the league, so the competition argument narrows the
        // result.
        assertEquals(4, success(call { component.playerComparisonProvider.get()("comp-cup") }).size)
        // no competition: an empty filter narrows nothing
        assertEquals(6, success(call { component.playerComparisonProvider.get()("") }).size)
    }

    @Test
    fun matchesFilterByGameweekTeamAndDateAndPageByTeam() {
        val gameweek = success(call { component.competitionMatchesProvider.get()("ed-league-2025", "gw-ed-league-2025-1") })
        assertEquals(listOf("game-001", "game-002", "game-003"), gameweek.data.map { it.id })

        val games = component.gamesByEditionProvider.get()
        // The operator is left at its default, and encodeQueryMap turns the filter list into the
        // query map that the games call takes.
        val harbor = success(call { games("ed-league-2025", encodeQueryMap(listOf(FilterDto("team", value = "team-harbor")))) })
        assertEquals(listOf("game-001", "game-006", "game-007", "game-010", "game-013"), harbor.data.map { it.id })
        val fromDate = success(call { games("ed-league-2025", encodeQueryMap(listOf(FilterDto("date", "gte", "2026-12-20")))) })
        // The list is in the server's order, not id order: game-028 comes between game-012 and
        // game-013.
        assertEquals(listOf("game-010", "game-011", "game-012", "game-028", "game-013", "game-014", "game-015"), fromDate.data.map { it.id })

        val match = success(call { component.matchProvider.get()("game-001") })
        assertEquals("team-harbor", match.homeTeam.id)
        assertEquals(404, failure(call { component.matchProvider.get()("game-unknown") }).code)

        // The team's calendar: every Harbor City game of all competitions, then no next page.
        val errors = mutableListOf<AppError>()
        // With a page size of 30, the first page holds all 12 games but still has a next key, so a
        // second, empty page is loaded whose nextKey is null.
        val calendar = pages(component.calendarProvider.get().createPagingSource("team-harbor") { errors += it }, 30)
        assertEquals(listOf(12, 0), calendar.map { it.size })
        assertTrue(calendar.flatten().all { it.homeTeam.id == "team-harbor" || it.awayTeam.id == "team-harbor" })
        assertTrue(errors.isEmpty())

        // The next events module asks for today until a year later.
        val today = LocalDate.now().toString(); val yearOn = LocalDate.now().plusYears(1).toString()
        val events = success(call { component.nextEventsProvider.get()(10, emptyMap()) }).events
        // Dates are compared as strings, which orders ISO yyyy-MM-dd values the same way as the
        // dates themselves.
        assertTrue(events.all { it.date in today..yearOn })
    }

    @Test
    fun squadsPlayersAndTeamsAreLookedUpByIdAndEdition() {
        val squad = success(call { component.squadProvider.get().getSquad("team-harbor") })
        assertEquals(listOf("player-01", "player-02", "player-03", "player-04"), squad.data.map { it.id })
        // The shirt numbers are in the same order as the squad's ids above.
        assertEquals(listOf(1, 4, 8, 9), squad.data.map { it.shirtNumber })
        assertEquals(404, failure(call { component.squadProvider.get().getSquad("team-unknown") }).code)

        assertEquals("Alex Archer", success(call { component.detailPlayerProvider.get()("player-01") }).name)
        assertEquals(404, failure(call { component.detailPlayerProvider.get()("player-unknown") }).code)

        assertEquals("Harbor City FC", success(call { component.teamInfoProvider.get()("team-harbor") }).name)
        // An unknown team gives UnknownError, not the 404 ClientError that the other lookups
        // return.
        assertTrue(failure(call { component.teamInfoProvider.get()("team-unknown") }) is AppError.UnknownError)
        // Two master ids are looked up in one edition; in the cup edition only Harbor is found, so
        // a team missing from an edition is left out rather than failing the call.
        val pair = success(call { component.teamsFilterByIdProvider.get().fetchTeams("ed-league-2025", "master-harbor", "master-westmoor") })
        assertEquals(setOf("team-harbor", "team-westmoor"), pair.map { it.id }.toSet())
        val cupPair = success(call { component.teamsFilterByIdProvider.get().fetchTeams("ed-cup-2025", "master-harbor", "master-westmoor") })
        assertEquals(listOf("team-harbor"), cupPair.map { it.id })
    }

    @Test
    fun gameCardsReadTheirTeamsCrests() {
        // ClassificationTeam.logo() is the crest a game card (and a standings row, mapped alike) asks for.
        val gameweek = success(call { component.competitionMatchesProvider.get()("ed-league-2025", "gw-ed-league-2025-1") })
        // The crests are read home then away for each game, in gameweek order. The expected
        // addresses carry the fixed port 8089 rather than the port the server was started on.
        assertEquals(listOf("harbor", "riverside", "northgate", "oakfield", "stonebridge", "westmoor").map { "http://127.0.0.1:8089/i/shield-$it.png" },
            gameweek.data.flatMap { listOf(it.homeTeam.logo(), it.awayTeam.logo()) })
    }
}
