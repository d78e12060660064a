/*
 * Gives YouTubePlayerListener empty bodies so a subclass overrides only the callbacks it needs.
 * Five callbacks stay open. The other five, among them onReady and onError, are final no-ops, so
 * no subclass can react to those events through this class.
 */
package youtube.player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

abstract class AbstractPlayerListener : YouTubePlayerListener {
    /**
     * Open and empty, so an override needs no super call.
     */
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    /**
     * Final and empty: the ready event always ends here for every subclass.
     */
    final override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
    final override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
    final override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
    final override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {}
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}
    /**
     * Final and empty, so player errors are dropped for any subclass.
     */
    final override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}
}
