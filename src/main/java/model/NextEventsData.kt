package model

import events.NextEvent

/** A page of upcoming events; [total] is the count the server reports. */
data class NextEventsData(
    val total: Int,
    val events: List<NextEvent>
)
