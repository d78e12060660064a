/*
 * Holds a list of upcoming events: a total plus the events under "data".
 */
package com.weldaria.maker.repositories.remote.dto.events

import com.squareup.moshi.Json

data class NextEventsDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<NextEventDto>?
)
