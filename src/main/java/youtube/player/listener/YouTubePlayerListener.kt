package youtube.player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Each callback receives the YouTubePlayer that fired it, so one listener registered on several
 * players can tell them apart. A class implementing this interface directly must give a body to
 * every callback. AbstractPlayerListener supplies empty bodies instead, but it makes five of them
 * final, so a listener that must react to readiness, duration, load progress, rate changes or
 * errors has to implement this interface itself.
 */
interface YouTubePlayerListener {

    /**
     * Provides the current second of the video.
     *
     * @param youTubePlayer the YouTubePlayer instance invoking this method.
     * @param second        the current second.
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)


    /**
     *  This method is called when the player is ready.
     */
    fun onReady(youTubePlayer: YouTubePlayer)

    /**
     * This event is fired if the underlying API changes.
     */
    fun onApiChange(youTubePlayer: YouTubePlayer)

    /**
     * This method is called whenever the player's state changes.
     *
     * @param youTubePlayer the YouTubePlayer instance invoking this method.
     * @param state         the state that was entered by the player.
     */
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)


    /**
     * This method is called whenever the current videoId is retrieved or changes.
     *
     * @param youTubePlayer the YouTubePlayer instance invoking this method.
     * @param videoId       the videoId of the current video.
     */
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)

    /**
     * This method is called with the duration of the current video.
     *
     * @param youTubePlayer the YouTubePlayer instance invoking this method.
     * @param duration      the current duration of the video.
     */
    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)

    /**
     * This method is called with an estimate of how much of the video has been loaded.
     *
     * @param youTubePlayer  the YouTubePlayer instance invoking this method.
     * @param loadedFraction the current relative progress value between 0.0 and 1.0.
     */
    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    /**
     * This method is called whenever the playback rate of the video changes.
     *
     * @param youTubePlayer the YouTubePlayer instance invoking this method.
     * @param playbackRate  the new playback rate
     */
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate)

    /**
     * This method is called whenever the playback quality of the video changes.
     *
     * @param youTubePlayer   the YouTubePlayer instance invoking this method.
     * @param playbackQuality the new playback quality
     */
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)


    /**
     * This method is called whenever an error occurs in the player.
     *
     * @param youTubePlayer the YouTubePlayer instance invoking this method.
     * @param error         the error that occurred
     */
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)
}
