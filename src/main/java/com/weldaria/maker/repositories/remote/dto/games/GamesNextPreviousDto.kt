/*
 * Holds the JSON keys nextGame and previousGame as GamesItemDto values, and either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.games

import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto

import com.squareup.moshi.Json

data class GamesNextPreviousDto(
    @Json(name = "nextGame") val nextGame: GamesItemDto?,
    @Json(name = "previousGame") val previousGame: GamesItemDto?
)
