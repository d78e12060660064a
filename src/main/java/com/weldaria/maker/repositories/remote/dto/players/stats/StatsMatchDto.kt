package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json as k_2

/**
 * One list of per-player entries per side; each list may be null.
 */
data class StatsMatchDto(
    @k_2(name = "homeTeam") val homeTeam: List<StatsItemMatchDto>?,
    @k_2(name = "awayTeam") val awayTeam: List<StatsItemMatchDto>?
)
