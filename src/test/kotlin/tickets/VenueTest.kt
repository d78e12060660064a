package tickets

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.venue.layout.VenueLayoutViewModel
import com.weldaria.maker.core.MakerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The venue page, opened from a match card's stadium, and its plan's full-screen view; the layout it takes. */
class VenueTest : AppTest() {

    @Test
    fun venuePageShowsTheServersVenueAndItsLinksAndPlanOpen() {
        start()
        clickTab("Football")
        waitForText("Northern League · Gameweek 3")
        // The card's venue row opens the venue's page once it shows its arrow (the venue list has named the page);
        // the matches row's card, not the same game's in "This gameweek", whose module hands its venue no action.
        tap(hasClickAction() and hasAnyChild(hasText("Harbor Park")) and hasAnyChild(hasContentDescription("ArrowForward"))
            and hasAnyAncestor(rowAfterTitle("Matches")))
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

    @Test
    fun aVenuePageShowsOnlyTheFactsTheVenueHas() {
        start()
        // The next game's card (game-010) is at venue-riverside, which has a capacity but no opening year or pitch size.
        val matches = scrollMatchesToNextGame()
        tap(hasClickAction() and hasAnyChild(hasText("Riverside Ground")) and hasAnyChild(hasContentDescription("ArrowForward"))
            and hasAnyAncestor(matches))
        waitForText("A compact ground by the river.")
        waitForText("18000", substring = false)
    }

    @Test
    fun theVenuePageTakesTheVenuesOwnLayoutElseTheFirstVenueLayoutAndNoneForAnUnknownVenue() {
        // venue-riverside has a layout of its own (layouts.json), themed from it; venue-harbor the venue pages' first.
        val riverside = loadVenue("venue-riverside")
        assertEquals("venue-riverside", riverside.selectedLayout.value?.id)
        assertFalse(riverside.getEnabled())
        val harbor = loadVenue("venue-harbor")
        assertEquals("Harbor Park", harbor.venue.value?.name)
        assertEquals("page-venue", harbor.selectedLayout.value?.id)
        assertTrue(harbor.getEnabled())
        val unknown = loadVenue("venue-unknown")
        assertNull(unknown.venue.value)
        assertNull(unknown.selectedLayout.value)
    }

    /** The venue page's ViewModel as the app's ViewModel factory builds it, once it has loaded [venueId]. */
    private fun loadVenue(venueId: String): VenueLayoutViewModel {
        val c = (ApplicationProvider.getApplicationContext<Application>() as MakerApp).generatedComponent() as AppComponent
        val model = VenueLayoutViewModel(SavedStateHandle(mapOf("itemId" to venueId)), c.userSessionProvider.get(),
            c.layoutsProvider.get(), c.layoutByIdProvider.get(), c.venueProvider.get())
        model.loadVenue()
        val end = System.currentTimeMillis() + 30_000
        while (model.busy.value && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(model.busy.value)
        return model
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
