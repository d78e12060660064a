package app.ads

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer

/**
 * Playback state of the audio widgets on a screen, one entry per audio id: whether it plays,
 * how far it got (0..1), the elapsed time label and the length in milliseconds. Each audio has
 * its own player, released with the view model.
 */
class AudioViewModel : ViewModel() {
    val playing = mutableStateMapOf<String, Boolean>()
    val progress = mutableStateMapOf<String, Float>()
    val timeLabels = mutableStateMapOf<String, String>()
    val durations = mutableStateMapOf<String, Long>()

    internal val players = mutableMapOf<String, ExoPlayer>()

    /** [millis] as minutes and seconds, "mm:ss". */
    fun formatTime(millis: Long): String {
        val seconds = millis.coerceAtLeast(0L) / 1000
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    override fun onCleared() {
        players.values.forEach { it.release() }
        players.clear()
    }
}
