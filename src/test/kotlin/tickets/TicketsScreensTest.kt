package tickets

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The ticketing and shop modules and the web view, each opened from the app's start. */
class TicketsScreensTest : AppTest() {

    /** Each card shows its game's gameweek, kick-off time and, the game being scheduled, the button to its tickets. */
    @Test
    fun ticketingModuleShowsTheTeamsNextGamesWithTickets() {
        start("maker://page?id=page-tickets")
        waitForText("Buy tickets")
        waitForText("Northern League · Gameweek 4")
        waitForText("OAK")
        waitForText("HCF")
        waitForText("16:00")
        waitForText("Get tickets")
    }

    @Test
    fun moreScreensShopEntryOpensItsAddressInTheWebView() {
        start()
        clickTab("More")
        waitForText("Shop")
        // below the menu's other entries, out of a small screen's sight: the entry's own click action
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("Shop", substring = false)), useUnmergedTree = true)
            .onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Shop", substring = false)
        assertEquals("https://example.org/shop", loadedUrl())
    }

    @Test
    fun shopModuleListsTheArticlesWithTheirPrices() {
        start("maker://page?id=page-shop")
        waitForText("Club shop")
        waitForText("Home shirt 25/26")
        waitForText("Away shirt 25/26")
        waitForText("70.00") // the formatted price, in euros
    }

    /** The address the web view on screen loaded. */
    private fun loadedUrl(): String? {
        compose.mainClock.advanceTimeBy(1_000)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        return shadowOf(views(activity.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
