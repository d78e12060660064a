package app.domain.period

/** The period of a match an event or comment belongs to (first half, extra time…). */
data class MatchDetails(
    val id: String,
    val name: String,
    val shortName: String,
    val type: String,
) {
    /** The period's name is the match status the status tests read ("FirstHalf", "HalfTime", …). */
    val status: String get() = name

    /** The period's name, as a status label shows it. */
    val text: String get() = name

    /** The status code the cards test: the period's name. */
    val code: String get() = name

    /** The live text the server sends for the period: its short name ("" when none). */
    val statusText: String get() = shortName
    /** The period's type ("ExtraFirstHalf", "Shootout"…), which the comment feed compares with comment types. */
    val periodType: String get() = type
}
