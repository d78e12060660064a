package football

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import testing.AppTest

/**
 * The radio player (MellaBexScreen): the More menu lists it when the remote config names the mock page
 * "radio" for this version (2.21.2).
 */
class RadioScreenTest : AppTest() {

    @Test
    fun moreMenusRadioEntryOpensThePlayer() {
        start()
        // What the config console does: the update listener copies the values into the app's config.
        FirebaseRemoteConfig.getInstance().publish(mapOf("ANDROID_MOCKPAGE_TYPE" to "radio", "ANDROID_MOCKPAGE_VERSION" to "2.21.2"))
        clickTab("More")
        waitForText("Mi reproductor")
        // The entry is the menu's last row, below the fold: its row's click action.
        compose.onNode(hasClickAction() and hasAnyChild(hasText("Mi reproductor")), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Mi Radio")
    }

    /** The player's button plays the radio, showing pause, and pauses it again. */
    @Test
    fun thePlayersButtonPlaysAndPausesTheRadio() {
        moreMenusRadioEntryOpensThePlayer()
        clickNode(hasContentDescription("radio play button"))
        waitFor(hasContentDescription("radio pause button"))
        clickNode(hasContentDescription("radio pause button"))
        waitFor(hasContentDescription("radio play button"))
    }
}
