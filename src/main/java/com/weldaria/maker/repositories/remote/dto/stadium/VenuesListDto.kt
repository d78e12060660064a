/*
 * Moshi record for a venue list: a total, and data as a list of the players package's VenueDto.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.VenueDto

data class VenuesListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<VenueDto>?
)
