/*
 * Describes a match lineup: home and away lists of LineupItemDto, plus playerDisplayType as a raw
 * string that says how players are shown.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupItemDto

data class LineupDto(
    @Json(name = "homeTeam") val homeTeam: List<LineupItemDto>?,
    @Json(name = "awayTeam") val awayTeam: List<LineupItemDto>?,
    @Json(name = "playerDisplayType") val playerDisplayType: String?
)
