/*
 * A suspending action that emits DISMISS_MOMENTS_PLAYER on the SDK's dismiss-player flow.
 */
package app.stories

import com.ixsafen.blazesdk.shared.BlazeSDK

internal class DismissMomentsPlayerAction : suspend () -> Unit by {
    BlazeSDK.dismissPlayerEventFlow.emit(MomentsPlayerEvent.DISMISS_MOMENTS_PLAYER)
}
