package rugby

/**
 * Serves as both the event type and the qualification type in RugbyEventsData.
 */
data class RugbyEventsType(
    val id: String,
    val name: String,
    val type: String
) {
    /** The player's name as a comment shows it. */
    val displayName: String get() = name
}
