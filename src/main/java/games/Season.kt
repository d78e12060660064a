package games

/** The season a match of the calendar belongs to. */
data class Season(
    val id: String,
    val name: String
)
