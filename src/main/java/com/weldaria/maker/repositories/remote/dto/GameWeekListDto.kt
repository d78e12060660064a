/*
 * Moshi-mapped page of gameweeks: a nullable total and nullable entries.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto

data class GameWeekListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<GameweekDto>?
)
