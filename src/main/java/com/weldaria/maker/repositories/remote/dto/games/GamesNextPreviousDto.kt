package com.weldaria.maker.repositories.remote.dto.games

import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto

import com.squareup.moshi.Json as k_2

/**
 * Each game is nullable, so both, one or neither may be present.
 */
data class GamesNextPreviousDto(
    @k_2(name = "nextGame") val nextGame: GamesItemDto?,
    @k_2(name = "previousGame") val previousGame: GamesItemDto?
)
