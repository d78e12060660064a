package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto

import com.squareup.moshi.Json as k_2

/**
 * Both value and player are nullable, so readers must handle missing ones.
 */
data class StatPlayerItemDto(
    @k_2(name = "value") val value: Float?,
    @k_2(name = "player") val player: LineupPlayerDto?
)
