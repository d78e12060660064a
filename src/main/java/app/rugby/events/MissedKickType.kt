package app.rugby.events

/** A missed kick a rugby comment reports; [getTitle] names its comment icon. */
enum class MissedKickType(private val title: String) {
    MISSED_PENALTY("missed_comment"),
    MISSED_CONVERSION("missed_comment"),
    MISSED_DROP_GOAL("missed_comment");

    fun getTitle(): String = title
}
