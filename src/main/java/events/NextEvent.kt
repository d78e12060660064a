package events

/**
 * An upcoming club event from the content server's events list. [hour] and [timestamp] are ISO
 * date-times whose clock time is shown; [primary] and [secondary] are dates that, when set, give
 * the day and month shown instead of [date].
 */
data class NextEvent(
    val id: String,
    val title: String,
    val date: String,
    val type: String,
    val team: String,
    val location: String,
    val hour: String,
    val timestamp: String,
    val primary: String,
    val secondary: String
)
