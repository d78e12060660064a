/*
 * Wraps a batch of match events: a total count plus the list of EventsDataDto entries, both
 * nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.events

import com.squareup.moshi.Json as JsonName

data class EventsMatchDto (
    @JsonName(name = "total")
    val total: Int?,
    @JsonName(name = "data")
    val data: List<EventsDataDto>?
)
