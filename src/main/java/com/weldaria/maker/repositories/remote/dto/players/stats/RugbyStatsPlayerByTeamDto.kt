package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json as k_2

/**
 * Both sides use the same rugby stat set; either side may be null.
 */
data class RugbyStatsPlayerByTeamDto(
    @k_2(name = "homeTeam") val homeTeam: RugbyStatItemDto?,
    @k_2(name = "awayTeam") val awayTeam: RugbyStatItemDto?
)
