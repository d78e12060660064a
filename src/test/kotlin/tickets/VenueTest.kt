package tickets

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The venue page, opened from a match card's stadium, and its plan's full-screen view. */
class VenueTest : AppTest() {

    @Test
    fun venuePageShowsTheServersVenueAndItsLinksAndPlanOpen() {
        start()
        clickTab("Football")
        waitForText("Northern League · Gameweek 3")
        // The card's venue row opens the venue's page once it shows its arrow (the venue list has named the page).
        tap(hasClickAction() and hasAnyChild(hasText("Harbor Park")) and hasAnyChild(hasContentDescription("ArrowForward")))
        // stubs/server/data/venues.json's venue-harbor, and its questions (faqs.json).
        waitForText("Home ground of Harbor City FC since 1921.")
        waitForText("32000 · 1921 · 68 m x 105 m")
        waitForText("1 Quay Road")
        waitForText("Is there parking?")
        // A service and a document open their addresses.
        tap(hasClickAction() and hasText("Club store"))
        assertEquals("https://example.org/store", openedAddress())
        tap(hasClickAction() and hasText("Ground regulations"))
        assertEquals("https://example.org/regulations.pdf", openedAddress())
        // The plan (the page's only image that takes a tap) opens full screen under the stadium's name.
        tap(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))
        waitFor { roots() == 2 }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).onLast().assert(hasAnyDescendant(hasText("Harbor Park")))
        // Its back button (the dialog's, drawn last) closes it.
        tap(hasClickAction() and hasAnyChild(hasContentDescription("Back")), last = true)
        waitFor { roots() == 1 }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) { printScreen(); throw AssertionError("not on screen") }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(5)
        }
    }

    private fun tap(node: SemanticsMatcher, last: Boolean = false) {
        waitFor { compose.onAllNodes(node, useUnmergedTree = true).fetchSemanticsNodes(false).isNotEmpty() }
        val nodes = compose.onAllNodes(node, useUnmergedTree = true)
        (if (last) nodes.onLast() else nodes.onFirst()).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(500)
    }

    private fun roots() = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(false).size

    private fun openedAddress() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.dataString
}
