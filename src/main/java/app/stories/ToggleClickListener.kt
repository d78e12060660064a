/*
 * Mute toggle click handler that calls ConsentUtils before applying the mute.
 */
package app.stories

import android.view.View
import com.ixsafen.blazesdk.shared.BlazeSDK

class ToggleClickListener(
    private val controls: PlayerControls,
    private val enabled: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag is fixed at construction, so every click applies the same inverse state.
        val nextState = !enabled
        val playerHolder = controls.playerHolder as PlayerHolder
        try {
            val player = playerHolder.currentPlayer()
            try {
                if (nextState) {
                    ConsentUtils.attach(player)
                } else {
                    ConsentUtils.detach(player)
                }
                // ConsentUtils runs before the mute, attaching when muting and detaching when
                // unmuting. The inner catch reports those failures, while the outer one covers
                // failures of currentPlayer.
                player.setMuted(nextState)
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }
}
