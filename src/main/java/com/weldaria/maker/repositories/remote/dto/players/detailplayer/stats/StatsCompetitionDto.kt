/*
 * Ties a competition to statistics typed Any?, which Moshi decodes as generic maps, lists,
 * strings, numbers or booleans.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.squareup.moshi.Json

data class StatsCompetitionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "stats") val stats: Any?,
    @Json(name = "competition") val competition: CompetitionDto?,
)
