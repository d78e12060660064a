/*
 * Moshi-mapped list of game items with a total count, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class GamesDataInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<GamesItemDto>?
)
