package stories

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ContentServer
import testing.AppTest

/**
 * The stories and moments rows from the start: the pages' video stories modules (BlazeScreen), the competition hub's
 * and the live match centre's media tabs, over the stories service stand-in (stubs/server's msstories routes).
 */
class StoriesTest : AppTest() {

    private fun shown(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes(false).isNotEmpty()

    /** Taps [item] and returns the player screen the app was asked to start. */
    private fun tap(item: String): Intent {
        clickText(item)
        return shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    }

    /**
     * The home page's video stories module shows the stories carrying its label (not the academy's); a tap opens
     * the story's player, and the row hides while the player is open and comes back when it closes.
     */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun homeStoriesRowShowsTheModulesStoriesAndOpensOne() {
        start()
        waitForText("Matchday vlog")
        assertFalse(shown("Academy open day"))
        val opened = tap("Matchday vlog")
        assertEquals(StoriesActivity::class.java.name, opened.component?.className)
        compose.mainClock.advanceTimeBy(500)
        assertFalse(shown("Matchday vlog"))
        ActivityScenario.launch<StoriesActivity>(opened).use {
            waitForText("Arrival at the ground")
            clickText("Close")
        }
        waitForText("Matchday vlog")
    }

    /** A page's moments module shows its moments; a tap opens the moment's player. */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun momentsModuleShowsItsMomentsAndOpensOne() {
        start("maker://page?id=page-media")
        waitForText("Club moments")
        waitForText("Last-minute winner")
        val opened = tap("Last-minute winner")
        assertEquals(MomentsActivity::class.java.name, opened.component?.className)
        ActivityScenario.launch<MomentsActivity>(opened).use { waitForText("Hale scores in the 90th minute") }
    }

    /** When the stories service can't be reached, the moments module reports no items and the page hides it. */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun momentsModuleIsHiddenWhenTheStoriesServiceFails() {
        // the app keeps the content server it was started with; the stories service is asked at a closed port
        val closed = ContentServer().start(0).let { val port = it.port; it.stop(); port }
        val server = System.getProperty("maker.server")
        System.setProperty("maker.server", "http://127.0.0.1:$closed/")
        try {
            start("maker://page?id=page-media")
            waitForText("Latest videos")
            compose.mainClock.advanceTimeBy(3_000)
            assertFalse(shown("Club moments"))
        } finally {
            System.setProperty("maker.server", server)
        }
    }

    /** Signed in, the competition hub (More → Northern League) shows the competition's moments on its media tab. */
    @Test
    fun competitionHubShowsItsMomentsToASignedInFan() {
        start()
        clickTab("More")
        waitForText("Log in")
        clickText("Log in")
        waitForLive { compose.onAllNodes(hasContentDescription("close"), true).fetchSemanticsNodes(false).isNotEmpty() }
        // the login page redirects to the app's address with the account's code
        loginPageRedirects("lltm://login?code=code-fan-1")
        waitForText("Alex")
        clickText("Northern League")
        waitForLive { shown("Media") }
        clickWith("Media")
        waitForLive { visible("Last-minute winner") }
    }

    /**
     * With the club's stories on (the configuration's activeWSC, off in the start config), the live match centre
     * (Football → the live card) has a media tab that shows the match's moments.
     */
    @Test
    fun liveMatchMediaTabShowsTheMatchsMoments() {
        start()
        clickTab("Football")
        waitForText("Gameweek 3")
        // the live game is the matches carousel's second card
        waitFor(rowAfterTitle("Matches"))
        compose.onAllNodes(rowAfterTitle("Matches"), true).onFirst().performScrollToIndex(1)
        waitForText("67'")
        val session = (ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent).session.get()
        session.config = session.config.copy(activeWSC = true)
        clickWith("WES", "HCF")
        waitForLive { compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("media")), true).fetchSemanticsNodes(false).isNotEmpty() }
        clickWith("media")
        waitForLive { visible("Last-minute winner") }
    }

    private fun visible(text: String) = compose.onAllNodes(hasText(text), true).fetchSemanticsNodes(false).any { it.size.height > 0 }

    /** Runs the click action of the smallest clickable node (a card, a tab) that holds all [texts]. */
    private fun clickWith(vararg texts: String) {
        val matcher = texts.fold(hasClickAction()) { m, t -> m and hasAnyDescendant(hasText(t)) }
        val node = compose.onAllNodes(matcher, true).fetchSemanticsNodes().minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }, true).performSemanticsAction(SemanticsActions.OnClick)
        repeat(20) { compose.mainClock.advanceTimeBy(100) }
    }

    /** Waits with Compose's clock running on its own, as the hub's pages need. */
    private fun waitForLive(timeoutMillis: Long = 60_000, done: () -> Boolean) {
        compose.mainClock.autoAdvance = true
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            if (System.currentTimeMillis() > end) { printScreen(); throw AssertionError("not on screen") }
            Thread.sleep(100)
        }
    }
}
