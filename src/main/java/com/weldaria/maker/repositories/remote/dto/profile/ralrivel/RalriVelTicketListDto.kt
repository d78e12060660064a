/*
 * Moshi record for a list of ticket games: a total and the TicketGameDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelTicketListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<TicketGameDto>?
)
