package app.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.content.model.Audio

/** Pauses the audio of [audioId] when the screen that shows it goes to the background. */
class AudioObserver(
    private val viewModel: AudioViewModel,
    private val audio: Audio,
    private val audioId: String,
) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        viewModel.players[audioId]?.pause()
    }
}
