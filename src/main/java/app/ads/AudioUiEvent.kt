package app.ads

/** What the user does on an audio widget. */
sealed class AudioUiEvent {
    /** Play when paused, pause when playing. */
    data object TogglePlayback : AudioUiEvent()

    /** Move to [fraction] (0..1) of the audio's length. */
    data class Seek(val fraction: Float) : AudioUiEvent()
}
