package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto

import com.squareup.moshi.Json as k_2

/**
 * stats is typed Any?, so readers must check its runtime type.
 */
data class StatsItemMatchDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "player") val player: LineupPlayerDto?,
    @k_2(name = "stats") val stats: Any?,
)
