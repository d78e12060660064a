/*
 * Couples a numeric stat value with the lineup player it belongs to; both may be absent.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto

import com.squareup.moshi.Json

data class StatPlayerItemDto(
    @Json(name = "value") val value: Float?,
    @Json(name = "player") val player: LineupPlayerDto?
)
