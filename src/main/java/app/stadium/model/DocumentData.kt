package app.stadium.model

/** A downloadable file: its id, name, address and file type. */
data class DocumentData(
    val id: String,
    val name: String,
    val url: String,
    val type: String
)
