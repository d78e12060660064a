package stories

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ContentServer
import testing.AppTest

/** The stories and moments modules (BlazeScreen) of the server's pages, over the stories service stand-in. */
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
}
