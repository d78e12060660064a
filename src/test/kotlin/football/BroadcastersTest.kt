package football

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/**
 * The broadcasters of the Football tab's match cards: the next game's card (Oakfield Athletic - Harbor City, game-010
 * of stubs/server/data/broadcasters.json) shows its broadcasters' logos; their row opens the dialog that names them,
 * and a name opens the broadcaster's link.
 */
class BroadcastersTest : AppTest() {

    @Test
    fun nextGamesBroadcastersAreListedAndOpenTheirLink() {
        start()
        val matches = scrollMatchesToNextGame()
        waitForText("Gameweek 4")
        // Two logos don't fit the card's middle column: their row (scrolling on its own) is tapped as a whole; the
        // matches row's, not the same game's card in "This gameweek", whose module hands its logos no action.
        val logos = hasClickAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and hasAnyAncestor(matches)
        waitFor { compose.onAllNodes(logos, true).fetchSemanticsNodes(false).isNotEmpty() }
        compose.onAllNodes(logos, true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Harbor TV")
        waitForText("Coastal Sports")
        // the name's button, by its click action (a touch may land while the dialog is still placing it)
        compose.onAllNodes(hasText("Coastal Sports") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var opened = app.nextStartedActivity
        waitFor { opened != null || app.nextStartedActivity.also { opened = it } != null }
        assertEquals("https://example.org/cs", opened.dataString)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) { printScreen(); throw AssertionError("not on screen") }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(5)
        }
    }
}
