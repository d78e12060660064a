package app.domain.grid

/** The title of a grid tab. */
data class TabLabel(
    val id: String,
    val name: String
)
