package football

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import testing.AppTest

/**
 * The football jobs from the start: the Football tab's modules (matches, standings, top 10, next
 * events, predictions) and the match centre opened from a match card, each showing the content server's data.
 */
class FootballScreensTest : AppTest() {

    @Test
    fun gamesModuleShowsTheTeamsMatches() {
        openFootball()
        // The last games played: gameweek 3 at home (game-007) and gameweek 2 away (game-006).
        waitForText("Northern League · Gameweek 3")
        waitForText("Harbor Park")
    }

    @Test
    fun standingsModuleShowsTheTeamsRow() {
        openFootball()
        waitForText("Pts")
        // Harbor City's row of stubs/server/data/standings.json: 9 points.
        waitForText("9.0")
    }

    @Test
    fun top10ModuleShowsTheEditionsLeaders() {
        openFootball()
        waitForText("Top scorers")
        // The goals ranking of stubs/server/data/editionDetails.json: second and third.
        waitForText("Carl Orr")
        waitForText("Hugo Baker")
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
        // The preview tab: the two teams' rows of the standings and the top scorers.
        waitLive("Dario Wade")
        // The line-ups tab: both goalkeepers on the pitch.
        clickText("lineups")
        waitLive("Alex Archer")
        waitLive("Ivan Irwin")
        // The stats tab: the head-to-head record of the two clubs (three games played).
        clickText("stats")
        waitLive("Head to head")
        waitLive("Played: 3")
    }

    @Test
    fun userPredictionIsSentAndReadBack() {
        openFootball()
        waitForText("Make your prediction")
        // The predictions module's card opens the fan's predictions page.
        clickCardWith("Make your prediction")
        waitLive("Next game prediction")
        waitLive("+")
        // Oakfield Athletic 2 - 1 Harbor City FC.
        val plus = compose.onAllNodes(hasClickAction() and hasAnyChild(hasText("+")), useUnmergedTree = true)
        repeat(2) { plus[0].performSemanticsAction(SemanticsActions.OnClick) }
        plus[1].performSemanticsAction(SemanticsActions.OnClick)
        waitLive("2")
        // The send button is the form's widest.
        val send = compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button), true)
            .fetchSemanticsNodes().maxBy { it.size.width }
        compose.onNode(SemanticsMatcher("send") { it.id == send.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        // The page loads the predictions again: the server's copy of the sent one shows as sent.
        waitLive("Your prediction has been sent")
        compose.onNode(hasText("+"), useUnmergedTree = true).assertDoesNotExist()
    }

    private fun openFootball() {
        start()
        clickTab("Football")
        waitForText("Matches")
    }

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
