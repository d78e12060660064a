package rugby

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/** The Rugby tab's players module and the rugby player page it opens, from the start. */
class RugbyPlayerScreensTest : AppTest() {

    @Test
    fun playersCardOpensThePlayersPage() {
        start()
        clickText("Rugby")
        waitForText("Alex Baker")
        // The card's figures come from the module's data; a player without a shirt number shows none.
        waitForText("160")
        assertTrue(compose.onAllNodes(hasText("null"), useUnmergedTree = true).fetchSemanticsNodes(false).isEmpty())
        val nodes = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("Alex Baker")), useUnmergedTree = true).fetchSemanticsNodes()
        val card = nodes.minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("card") { it.id == card.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        // The player page's header, details, biography and stats (its layout loads with Compose's clock running).
        waitLive("BAKER")
        waitLive("Height")
        waitLive("PLAYER BIO")
        waitLive("Minutes/Matches")
    }

    private fun waitLive(text: String, timeoutMillis: Long = 60_000) {
        compose.mainClock.autoAdvance = true
        val end = System.currentTimeMillis() + timeoutMillis
        while (compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes(false).isEmpty()) {
            if (System.currentTimeMillis() > end) {
                printScreen()
                throw AssertionError("\"$text\" is not on screen")
            }
            Thread.sleep(100)
        }
    }
}
