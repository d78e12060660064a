/*
 * Groups per-player match stats into separate home and away lists, each nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json

data class StatsMatchDto(
    @Json(name = "homeTeam") val homeTeam: List<StatsItemMatchDto>?,
    @Json(name = "awayTeam") val awayTeam: List<StatsItemMatchDto>?
)
