package app.ads

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.content.model.Audio
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

private const val PROGRESS_INTERVAL_MS = 500L

/**
 * Prepares the player of [audio] under [audioId] (once per id) and then keeps the widget's
 * progress, time label and length up to date while the caller's job runs.
 */
suspend fun AudioLoadAction(context: Context, viewModel: AudioViewModel, audio: Audio, audioId: String) {
    val player = viewModel.players.getOrPut(audioId) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(audio.url))
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    viewModel.playing[audioId] = isPlaying
                }
            })
            prepare()
        }
    }
    while (coroutineContext.isActive) {
        val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
        val position = player.currentPosition
        viewModel.durations[audioId] = duration
        viewModel.timeLabels[audioId] = viewModel.formatTime(position)
        viewModel.progress[audioId] = if (duration > 0) position.toFloat() / duration else 0f
        delay(PROGRESS_INTERVAL_MS)
    }
}

/** Plays, pauses or seeks the player of [audioId]; nothing happens before it was loaded. */
suspend fun AudioSetPositionAction(viewModel: AudioViewModel, audioId: String, event: AudioUiEvent) {
    val player = viewModel.players[audioId] ?: return
    when (event) {
        AudioUiEvent.TogglePlayback -> if (player.isPlaying) player.pause() else player.play()
        is AudioUiEvent.Seek -> {
            val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: return
            player.seekTo((duration * event.fraction.coerceIn(0f, 1f)).toLong())
            viewModel.progress[audioId] = event.fraction.coerceIn(0f, 1f)
        }
    }
}
