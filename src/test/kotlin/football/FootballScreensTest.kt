package football

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import coil.Coil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest
import java.util.Collections

/**
 * The football jobs from the start: the Football tab's modules (matches, standings, top 10, next
 * events, predictions) and the match centre opened from a match card or a link, each showing the content server's data.
 */
class FootballScreensTest : AppTest() {

    @Test
    fun gamesModuleShowsTheTeamsMatches() {
        openFootball()
        // The last games played: gameweek 3 at home (game-007, full time: its score) and gameweek 2
        // away (game-006).
        waitForText("Northern League · Gameweek 3")
        waitForText("Harbor Park")
        val card = listOf("Northern League · Gameweek 3", "Harbor Park", "HCF", "3", "0")
        repeat(100) { if (Collections.indexOfSubList(texts(), card) < 0) idle(100) }
        assertTrue(Collections.indexOfSubList(texts(), card) >= 0)
    }

    @Test
    fun standingsModuleShowsTheTeamsRow() {
        openFootball()
        waitForText("Pts")
        // Harbor City's row of stubs/server/data/standings.json under the header's Club, Pts, P, W, D, L, GD.
        assertEquals(listOf("1", "HCF", "9", "3", "3", "0", "0", "5"), row("HCF"))
    }

    @Test
    fun top10ModuleShowsTheEditionsLeaders() {
        openFootball()
        waitForText("Top scorers")
        // The goals ranking of stubs/server/data/editionDetails.json by the players' nicknames: the leader,
        // second and third.
        waitForText("Wade", substring = false)
        waitForText("Baker", substring = false)
        waitForText("Nash", substring = false)
    }

    @Test
    fun nextEventsModuleShowsTheClubsEvents() {
        openFootball()
        waitForText("Upcoming events")
        waitForText("Open training")
        waitForText("Fan forum")
    }

    @Test
    fun matchCentreShowsTheScoreAndItsTabs() {
        openFootball()
        waitForText("Gameweek 3")
        // The card of the last match played, Harbor City 3 - 0 Northgate United (the league table's rows name
        // the clubs too, so the card is found by its gameweek).
        clickCardWith("Gameweek 3")
        waitLive("Northgate United")
        waitLive("3 - 0")
        // The summary (the game is over): the goals' scorers, and the goal attempts of each side's totals.
        waitLive("Dario Wade")
        waitLive("Goal attempts")
        assertEquals(listOf("5", "Off target", "5", "On target", "2", "Off target", "2", "On target"), textsAfter("Goal attempts", 8))
        // The line-ups tab: both goalkeepers on the pitch.
        clickText("lineups")
        waitLive("Alex Archer")
        waitLive("Ivan Irwin")
        // The stats tab: the head-to-head record of the two clubs (three games played): Harbor City's wins,
        // the draws, Northgate's wins.
        clickText("stats")
        waitLive("Head to head")
        waitLive("Played: 3")
        assertEquals(listOf("2", "Wins", "0", "Draw", "1", "Wins"), textsAfter("Played: 3", 6))
    }

    @Test
    fun matchPreviewShowsBothTeamsStandings() {
        // game-010 is still to be played: its preview shows both clubs' rows of the league table.
        start("maker://games?id=game-010")
        waitLive("OAK")
        assertEquals(listOf("3", "OAK", "5", "3", "1", "2", "0", "2"), row("OAK"))
    }

    @Test
    fun userPredictionIsSentAndReadBack() {
        openFootball()
        waitForText("Make your prediction")
        // The predictions module's card opens the fan's predictions page.
        clickCardWith("Make your prediction")
        waitLive("Next game prediction")
        waitLive("+")
        // The form names the teams by their short names (the data gives no nicknames).
        waitLive("OAK")
        // Oakfield Athletic 2 - 1 Harbor City FC.
        val plus = compose.onAllNodes(hasClickAction() and hasAnyChild(hasText("+")), useUnmergedTree = true)
        repeat(2) { plus[0].performSemanticsAction(SemanticsActions.OnClick) }
        plus[1].performSemanticsAction(SemanticsActions.OnClick)
        waitLive("2")
        // The form's send button, by its word.
        compose.onAllNodes(hasClickAction() and hasAnyChild(hasText("Send prediction")), useUnmergedTree = true)[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        val asked = recordImages()
        try {
            // The page loads the predictions again: the server's copy of the sent one shows as sent,
            // with both clubs' shields.
            waitLive("Your prediction has been sent")
            compose.onNode(hasText("+"), useUnmergedTree = true).assertDoesNotExist()
            val shields = listOf("http://127.0.0.1:8089/i/shield-oakfield.png", "http://127.0.0.1:8089/i/shield-harbor.png")
            assertTrue(asked.toString(), asked.containsAll(shields))
        } finally {
            Coil.reset()
        }
    }

    @Test
    fun squadModuleListsThePresetsTeamAndAPlayerOpensHisPage() {
        openFootball()
        // Harbor City's squad (the preset's team) by shirt number, each football card with the player's figures.
        waitForText("Hale")
        assertEquals(listOf("1", "Goalkeeper", "Archer", "Minutes played", "270", "Goals", "0", "Matches", "3"), textsAfter("Squad", 9))
        clickCardWith("Hale")
        // His page: his nationality.
        waitLive("Coastia")
    }

    @Test
    fun gameweekModulesShowTheCurrentGameweeksGamesAndTheClubsGameInIt() {
        openFootball()
        waitForText("Our gameweek")
        waitForText("This gameweek")
        // Gameweek 4, the current one: two games on 20 December, the club's one of them (game-010), and game-012, live.
        val game = listOf("16:00", "Sun 20 Dec")
        repeat(100) { if (textsAfter("This gameweek", 1) != game.take(1)) idle(100) }
        assertEquals(game + game + "2 - 3" + "74'" + "League table", textsAfter("This gameweek", 7))
        assertEquals(game + "Team stats", textsAfter("Our gameweek", 3))
        // The first card, game-010's, opens its match centre: Oakfield Athletic - Harbor City FC.
        clickCardWith("Sun 20 Dec")
        waitLive("Oakfield Athletic")
    }

    private fun openFootball() {
        start()
        clickTab("Football")
        waitForText("Matches")
    }

    /** The texts of the first standings row (a clickable row: its position, club and six numbers merged) of [team]. */
    private fun row(team: String) = compose.onAllNodes(hasClickAction() and hasText(team)).fetchSemanticsNodes()
        .map { node -> node.config[SemanticsProperties.Text].map { it.text } }.first { it.size == 8 && it[1] == team }

    /** The screen's texts, in its order. */
    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** The [count] texts that follow the first node showing [text]. */
    private fun textsAfter(text: String, count: Int) = texts().let { it.drop(it.indexOf(text) + 1).take(count) }

    /** Clicks the innermost clickable node (a card) that holds [text], the topmost of those. */
    private fun clickCardWith(text: String) {
        val nodes = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text, substring = true)), useUnmergedTree = true).fetchSemanticsNodes()
        val area = nodes.minOf { it.size.width.toLong() * it.size.height }
        val card = nodes.filter { it.size.width.toLong() * it.size.height == area }.minBy { it.boundsInRoot.top }
        compose.onNode(SemanticsMatcher("node ${card.id}") { it.id == card.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        repeat(20) { compose.mainClock.advanceTimeBy(100) }
    }
}
