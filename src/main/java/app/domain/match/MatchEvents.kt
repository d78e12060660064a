package app.domain.match


/**
 * The events of a match (goals, cards, substitutions…) and how many the server holds.
 */
data class MatchEvents(
    val total: Int,
    val data: List<MatchEvent>
) {
    /** The match's events: [data]. */
    val events: List<MatchEvent> get() = data
}
