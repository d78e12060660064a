package stories

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppTest

class StoriesTest : AppTest() {

    private fun shown(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes(false).isNotEmpty()

    /**
     * The home page's video stories module (BlazeScreen) shows the stories carrying its labels; a tap opens the story's player, and the row hides while the player is open and comes back when
     * it closes.
     */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun homeStoriesRowShowsTheModulesStoriesAndOpensOne() {
        start()
        waitForText("Matchday vlog")
        // a story without the module's label is not shown
        assertTrue(!shown("Academy open day"))
        clickText("Matchday vlog")
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(StoriesActivity::class.java.name, opened.component?.className)
        compose.mainClock.advanceTimeBy(500)
        assertTrue(!shown("Matchday vlog"))
        ActivityScenario.launch<StoriesActivity>(opened).use {
            waitForText("Arrival at the ground")
            clickText("Close")
        }
        waitForText("Matchday vlog")
    }
}
