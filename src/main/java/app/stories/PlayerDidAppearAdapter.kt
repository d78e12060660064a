/*
 * Adapts a player delegate to a plain two-argument function that passes the player type and
 * optional widget name to onPlayerDidAppear.
 */
package app.stories

import com.ixsafen.blazesdk.delegates.BlazePlayerSourceDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

private class PlayerDidAppearAdapter(
    private val delegate: BlazePlayerSourceDelegate
) : (BlazePlayerType, String?) -> Unit {
    override fun invoke(playerType: BlazePlayerType, widgetName: String?) {
        delegate.onPlayerDidAppear(playerType, widgetName)
    }
}
