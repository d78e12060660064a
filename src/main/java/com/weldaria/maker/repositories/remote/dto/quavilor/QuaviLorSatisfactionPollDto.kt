/*
 * Moshi record for a poll: its widget id and a list of competition strings.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json

data class QuaviLorSatisfactionPollDto(
    @Json(name = "widgetId") val widgetId: String?,
    @Json(name = "competitions") val competitions: List<String>?
)
