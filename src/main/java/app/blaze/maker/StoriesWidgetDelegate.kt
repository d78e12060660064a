package app.blaze.maker

import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

/**
 * Tells a stories row when its player opens (focused) and closes; on closing the app's language
 * is set again, as the player may have changed it.
 */
class StoriesWidgetDelegate(
    private val onFocusChanged: (Boolean) -> Unit,
    private val onSetLanguage: () -> Unit
) : BlazeWidgetDelegate {
    override fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) {
        onFocusChanged(true)
    }

    override fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?) {
        onFocusChanged(false)
        onSetLanguage()
    }
}
