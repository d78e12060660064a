package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

/** A team's games split into played (previous), coming (next) and current. */
data class GamesInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "previous") val previous: List<GamesItemDto>?,
    @Json(name = "next") val next: List<GamesItemDto>?,
    @Json(name = "current") val current: List<GamesItemDto>?
)
