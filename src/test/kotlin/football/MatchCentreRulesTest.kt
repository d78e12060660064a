package football

import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.di.AppComponent
import app.di.BaseApplication
import app.ui.gamedetail.isLive
import app.ui.gamedetail.isPost
import app.ui.gamedetail.isUnknown
import app.ui.gamedetail.isUnset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/**
 * The rule the match centre picks its screen by (ShowContentPeltaVio): the match's period name, as the
 * app's match use case reads it from the content server replacement, is unset or unknown (preview),
 * live or finished (post).
 */
class MatchCentreRulesTest : AppTest() {

    private val component: AppComponent
        get() = (ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()) as AppComponent

    private fun status(id: String): String = runBlocking {
        val match = component.matchProvider.get()(id)
        assertTrue("expected a success, got $match", match is Async.Success)
        (match as Async.Success).value.details.name
    }

    @Test
    fun theMatchesPeriodNameChoosesPreviewLiveOrPost() {
        // A game in its second half is live, and neither preview nor post.
        val live = status("game-006")
        assertTrue(isLive(live))
        assertFalse(isUnset(live) || isUnknown(live) || isPost(live))
        // A finished game reads as post, whatever its card shows.
        val finished = status("game-001")
        assertTrue(isPost(finished))
        assertFalse(isLive(finished) || isUnknown(finished))
        // Half time is live too; a period the rules don't name (a postponed game) and none at all get the preview.
        assertTrue(isLive("HalfTime"))
        assertTrue(isUnknown("Postponed") && !isLive("Postponed") && !isPost("Postponed"))
        assertTrue(isUnset("") && isUnset("PreMatch"))
    }
}
