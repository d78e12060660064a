/*
 * Pairs home and away rugby stat entries; either side may decode as null.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json

data class RugbyStatsPlayerByTeamDto(
    @Json(name = "homeTeam") val homeTeam: RugbyStatItemDto?,
    @Json(name = "awayTeam") val awayTeam: RugbyStatItemDto?
)
