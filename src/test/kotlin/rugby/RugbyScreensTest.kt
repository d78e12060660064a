package rugby

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import testing.AppTest

/** The rugby jobs from the start: the Rugby tab's modules and the match page they open, with the content server's data. */
class RugbyScreensTest : AppTest() {

    @Test
    fun playersModuleShowsTheSquadsPlayers() {
        openRugby()
        waitForText("Players")
        // The first Bayside Gulls players of the rugby page's players module.
        waitForText("Alex Baker")
        waitForText("Ben Irwin")
    }

    @Test
    fun competitionMatchesShowTheCurrentGameweeksGames() {
        openRugby()
        // Gameweek 2 is the current one: Cliffside Rams - Dunes and Lighthouse Lions - Bayside Gulls.
        waitForText("Gameweek 2")
        waitForText("CLR")
        waitForText("DRC")
        waitForText("LHL")
    }

    @Test
    fun matchCardOpensTheMatchPage() {
        openRugby()
        waitForText("LHL")
        val nodes = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("LHL")), useUnmergedTree = true).fetchSemanticsNodes()
        val card = nodes.minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("card") { it.id == card.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        // The match page: its header (competition and gameweek, venue) and the content's tabs.
        waitForText("Riverside Ground")
        waitForText("Coastal Rugby Union · GW2")
        waitForText("Lineups")
    }

    private fun openRugby() {
        start()
        clickText("Rugby")
    }
}
