/*
 * Moshi record pairing an id with an optional nested QuaviLorSatisfactionPollDto.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json

data class MelmeTixDto(
    @Json(name = "id") val id: String?,
    @Json(name = "quaviLorSatisfactionPoll") val quaviLorSatisfactionPoll: QuaviLorSatisfactionPollDto?
)
