/*
 * Carries video playback details as a Serializable class, with quality defaulting to "Auto".
 */
package app.content.model

import java.io.Serializable

data class PlayerInfo(
    val videoUrl: String,
    val videoCode: String,
    val videoType: VideoPlayerType,
    val isStreaming: Boolean,
    val quality: String = "Auto",
) : Serializable
