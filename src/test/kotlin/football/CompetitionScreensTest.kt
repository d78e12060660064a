package football

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/**
 * The competition hub (the More menu's "Northern League" entry of stubs/server/data/menu.json, a
 * content element of the entity "competition", laid out by page-competition) and the match links
 * the app routes from an intent (games, lineups, predictions).
 */
class CompetitionScreensTest : AppTest() {

    @Test
    fun competitionHubShowsItsHeaderTabsAndMatches() {
        start()
        clickTab("More")
        waitForText("Northern League")
        clickText("Northern League")
        // PeltaRelHeaderScreen: the competition's name; PeltaRelContentScreen: its tabs.
        waitLive("Front page")
        waitLive("Northern League")
        clickWith("Matches")
        // The fixtures tab: the edition's games still to come, gameweek 5 among them.
        waitLive("Northern League · Gameweek 5")
        // The table tab: the league's standings, Harbor City first on 9 points.
        clickWith("Table")
        waitLive("Pts")
        waitLive("GD")
        assertTrue(compose.onAllNodes(hasText("9"), true).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun competitionHubFrontPageClubsAndStatsShowTheEditionsContent() {
        start()
        clickTab("More")
        waitForText("Northern League")
        clickText("Northern League")
        // The front page: the news and videos tagged with the competition, its table and this gameweek's games.
        waitLive("Match preview: Northgate away")
        waitLive("Go to full table")
        waitLive("Highlights: derby day")
        // The clubs tab names each club; the stats tab ranks the current edition's players.
        clickWith("Clubs")
        waitLive("Westmoor Wanderers")
        clickWith("Stats")
        waitLive("Assists")
    }

    @Test
    fun gameLinkOpensTheMatchCentre() {
        start("maker://games?id=game-007")
        waitLive("Northgate United")
        waitLive("3 - 0")
    }

    @Test
    fun lineupsLinkOpensTheMatchCentreOnTheLineups() {
        start("maker://lineups?id=game-007")
        // Both line-ups on the pitch in their formations, with no tab tapped.
        waitLive("Alex Archer")
        waitLive("Ivan Irwin")
        waitLive("Kai York")
    }

    @Test
    fun predictionsLinkOpensTheFansPredictions() {
        start("maker://predictions")
        waitLive("Next game prediction")
    }

    @Test
    fun competitionHubFrontPageShowsALiveGamesMinuteWhole() {
        start()
        clickTab("More")
        waitForText("Northern League")
        clickText("Northern League")
        // This gameweek's games follow the table's six rows; game-028, live at 90+2', is the row's fourth card.
        waitLive("Sun 20 Dec")
        val table = nodes(hasText("Go to full table")).first().positionInRoot.y
        compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Go to full table")) and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange), true)
            .onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, table + 300f) }
        val row = nodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and hasAnyDescendant(hasText("Sun 20 Dec")))
            .minBy { it.size.height }
        compose.onNode(SemanticsMatcher("the gameweek's row") { it.id == row.id }, true).performScrollToIndex(3)
        waitForText("90+2'")
        val minute = nodes(hasText("90+2'")).single().boundsInRoot
        val card = nodes(hasClickAction() and hasAnyDescendant(hasText("90+2'"))).minBy { it.size.width }.boundsInRoot
        assertTrue("90+2' at $minute outside its card $card", card.intersect(minute) == minute)
    }

    private fun clickWith(text: String) {
        val node = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text)), useUnmergedTree = true)
            .fetchSemanticsNodes().minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
    }
}
