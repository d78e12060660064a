package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json as k_2

/**
 * Nothing here ties total to the size of data, and either one may be null.
 */
data class GamesDataInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<GamesItemDto>?
)
