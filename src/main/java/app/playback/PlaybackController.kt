package app.playback

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/** The playback service's handle on the app's player. */
class PlaybackController(val context: Context, val player: ExoPlayer)
