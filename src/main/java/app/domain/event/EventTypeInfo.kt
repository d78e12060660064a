package app.domain.event

/** The kind of a match event or comment (goal, card, substitution…), as the server names it. */
data class EventTypeInfo(
    val id: String,
    val name: String,
    val type: String,
) {
    /** The type's name as a comment's title shows it. */
    val title: String get() = name
}
