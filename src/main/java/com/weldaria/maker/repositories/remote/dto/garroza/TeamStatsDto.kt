/*
 * Moshi maps a team's id, its competition and its statistics into these nullable fields.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.squareup.moshi.Json

/**
 * Because stats is typed Any?, it stays untyped JSON.
 */
data class TeamStatsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "stats") val stats: Any?,
)
