/*
 * Holds audio UI state per string key in a snapshot map, so Compose readers recompose when an
 * entry is added or replaced.
 */
package audio

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.content.model.Audio

class WidgetAudioViewModel : ViewModel() {
    data class AudioUiState(
        val loading: Boolean = false,
        val audio: Audio = Audio("id", "name", "url", "type", "fileName", "format")
    )

    var audioStates: SnapshotStateMap<String, AudioUiState> = mutableStateMapOf()
}
