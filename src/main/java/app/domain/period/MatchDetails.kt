package app.domain.period

/** The period of a match an event or comment belongs to (first half, extra time…). */
data class MatchDetails(
    val id: String,
    val name: String,
    val shortName: String,
    val type: String,
)
