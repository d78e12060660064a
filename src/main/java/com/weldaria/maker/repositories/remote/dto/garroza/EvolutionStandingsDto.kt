/*
 * Holds one point of a standings evolution: the gameweek, the position held at that gameweek and
 * the points as a Float.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto

data class EvolutionStandingsDto(
    @Json(name = "gameweek") val gameweek: GameweekDto?,
    @Json(name = "position") val position: Int?,
    @Json(name = "points") val points: Float?
)
