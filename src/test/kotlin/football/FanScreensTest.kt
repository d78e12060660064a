package football

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import testing.AppTest

/** The home page's fan wall (the tifo module of stubs/server/data/pages.json) and the screen its card opens. */
class FanScreensTest : AppTest() {

    @Test
    fun fanWallCardOpensTheColourScreen() {
        start()
        waitForText("FAN WALL")
        waitForText("Wave the club colours")
        val card = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("FAN WALL")), useUnmergedTree = true)
            .fetchSemanticsNodes().minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("card") { it.id == card.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        // TifoScreen: a full-height sheet in the module's colours, closed by its exit icon.
        repeat(30) { compose.mainClock.advanceTimeBy(100) }
        compose.onNode(hasContentDescription("exit"), useUnmergedTree = true).assertExists()
    }
}
