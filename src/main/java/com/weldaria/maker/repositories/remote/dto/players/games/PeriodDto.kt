/*
 * Moshi record for a game's period: id, name, short name and type, each nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class PeriodDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "type") val type: String?
)
