package app.domain.grid

/** The content a navigation bar element points at: its id, name and slug. */
data class ContentRef(
    val id: String,
    val name: String,
    val slug: String,
)
