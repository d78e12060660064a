/*
 * Holds a club list reply: a total plus the clubs under "data", each a TeamEditionDto.
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto

data class ClubsListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<TeamEditionDto>?
)
