/*
 * Wraps an inflated player layout and attaches one BlazePlayerWrapper at a time: bindPlayer skips
 * a wrapper equal to the current one, and releasePlayer releases that player and detaches it from
 * the view.
 */
package app.stories

import android.view.LayoutInflater
import androidx.media3.ui.PlayerView
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class BlazePlayerViewHolder(layoutInflater: LayoutInflater) : PlayerViewController {

    private val binding = BlazeLayoutPlayerViewBinding.inflate(layoutInflater)
    private val playerView = binding.root

    private var player: BlazePlayerWrapper? = null


    override fun getView(): PlayerView = playerView

    override fun bindPlayer(player: BlazePlayerWrapper) {
        try {
            if (this.player == player) return

            this.player = player
            binding.playerView.player = player.blazePlayer
        } catch (e: Throwable) {
            // Any exception while binding is sent to the SDK catcher instead of reaching the
            // caller.
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun releasePlayer() {
        player?.blazePlayer?.release()
        player = null
        binding.playerView.player = null
    }

}
