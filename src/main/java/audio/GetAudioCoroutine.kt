/*
 * Writes an Audio into the view model's state map under a key derived from the preset: first a
 * loading entry, which the loaded audio then replaces.
 */
package audio

import app.content.model.Audio
import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2
import audio.WidgetAudioViewModel.AudioUiState

class GetAudioCoroutine(
    private val viewModel: WidgetAudioViewModel,
    private val preset: FormPreset,
    private val audio: Audio
) {
    suspend operator fun invoke() {
        viewModel.audioStates[l_2.m(preset)] = AudioUiState(loading = true)
        viewModel.audioStates[l_2.m(preset)] =
            AudioUiState(loading = false, audio = audio)
    }
}
