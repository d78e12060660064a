/*
 * Holds a squad reply: a total plus the members under "data", each a PlayerDto.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

data class SquadDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<PlayerDto>?
)
