/*
 * Builds a small control overlay for a YouTube player and keeps it in step with playback through
 * the listener it registers on itself at construction. The play/pause button's icon, label and
 * click action all read the playing flag, which only onStateChange updates. The button therefore
 * shows the last state the player reported, not the last click.
 */
package player

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * The player's own controls over a YouTube video, whose native controls are off: a play/pause
 * button that follows the player's state, and a full-screen button that runs [onFullScreen].
 */
class VideoPlayerUiController(
    playerView: YouTubePlayerView,
    private val youTubePlayer: YouTubePlayer,
    private val onFullScreen: () -> Unit,
) : AbstractYouTubePlayerListener() {

    /**
     * Starts false, matching the play icon, until the first state change arrives.
     */
    private var playing = false

    private val playPause = ImageButton(playerView.context).apply {
        setImageResource(android.R.drawable.ic_media_play)
        contentDescription = "Play"
        // A click only asks the player to play or pause; the icon changes later, once
        // onStateChange reports the new state.
        setOnClickListener { if (playing) youTubePlayer.pause() else youTubePlayer.play() }
    }

    private val fullScreen = ImageButton(playerView.context).apply {
        setImageResource(android.R.drawable.ic_menu_zoom)
        contentDescription = "Full screen"
        setOnClickListener { onFullScreen() }
    }

    /** The view to set as the player view's custom UI. */
    val playerUi: View = FrameLayout(playerView.context).apply {
        addView(playPause, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        addView(fullScreen, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.BOTTOM or Gravity.END))
    }

    init {
        // Registration comes after the buttons and overlay are initialised, so a state change that
        // arrives immediately finds playPause ready.
        youTubePlayer.addListener(this)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // Any state other than PLAYING, such as paused, buffering or ended, counts as not playing,
        // so the button then offers play.
        playing = state == PlayerConstants.PlayerState.PLAYING
        playPause.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        playPause.contentDescription = if (playing) "Pause" else "Play"
    }

    private companion object {
        const val WRAP = FrameLayout.LayoutParams.WRAP_CONTENT
    }
}
