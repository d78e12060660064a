package classification

/** A standings table's legend entry (a caption): its name, colour and type. */
data class LegendEntry(
    val name: String,
    val color: String,
    val type: String
)
