package app.data

import org.junit.Assert.assertEquals
import org.junit.Test

/** Rugby matches, an edition's games and teams, read through the app's rugby use cases from the content server replacement. */
class RugbyDataTest : DataLayerTest() {

    @Test
    fun matchesGamesAndTeamsComeFromTheRugbyService() {
        val match = success(call { component.rugbyMatchProvider.get()("game-024") })
        assertEquals("team-gulls", match.homeTeam?.id)
        assertEquals(404, failure(call { component.rugbyMatchProvider.get()("game-unknown") }).code)

        val games = success(call { component.rugbyGamesByEditionProvider.get()("comp-rugby", emptyMap(), "ed-rugby-2025", null) })
        assertEquals((24..27).map { "game-%03d".format(it) }, games.data.map { it.id })

        assertEquals("Bayside Gulls", success(call { component.rugbyTeamInfoProvider.get()("team-gulls") }).name)
        assertEquals(404, failure(call { component.rugbyTeamInfoProvider.get()("team-unknown") }).code)
    }
}
