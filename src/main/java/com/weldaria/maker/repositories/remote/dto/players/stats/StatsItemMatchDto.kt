/*
 * Ties a match player to an untyped stats value, which Moshi decodes into generic maps, lists or
 * primitives.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto

import com.squareup.moshi.Json

data class StatsItemMatchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "player") val player: LineupPlayerDto?,
    @Json(name = "stats") val stats: Any?,
)
