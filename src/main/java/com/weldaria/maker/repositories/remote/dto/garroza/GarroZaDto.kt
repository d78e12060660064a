/*
 * Moshi reads a response's standings, their evolution, team stats and player stats into these
 * nullable fields.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.squareup.moshi.Json

/**
 * Because competitionStats is typed Any?, it stays untyped parsed JSON.
 */
data class GarroZaDto(
    @Json(name = "standings") val standings: List<StandingsDto>?,
    @Json(name = "evolutionStandings") val evolutionStandings: List<EvolutionStandingsDto>?,
    @Json(name = "teamStats") val teamStats: TeamStatsDto?,
    @Json(name = "playerStats") val playerStats: List<PlayerStatsDto>?,
    @Json(name = "competitionStats") val competitionStats: Any?,
)
