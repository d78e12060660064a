package app.content.model

import java.io.Serializable

/**
 * An audio file attached to content: where it is ([url], [fileName]) and how it is encoded.
 */
data class Audio(
    val id: String,
    val name: String,
    val url: String,
    val type: String,
    val fileName: String,
    val format: String
) : Serializable
