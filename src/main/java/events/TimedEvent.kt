package events

/** An event of type [eventType] and the moment it happened ([timestamp], in milliseconds). */
data class TimedEvent(val eventType: Int, val timestamp: Long)
