package kv

object GameDateTime {
    /** A game's date-time: its time, an ISO date-time ("2024-05-01T18:30:00Z"); the date alone without a time. */
    fun from(time: String?, date: String?): String = time?.takeIf { it.isNotEmpty() } ?: date.orEmpty()
}
