/*
 * Enumerates three audio card variants, each tied to a fixed string key.
 */
package app.audio

enum class AudioCardVariant(val key: String) {
    A("audio-card-a"),
    B("audio-card-b"),
    C("audio-card-c")
}
