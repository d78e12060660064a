/*
 * Holds a competition list reply: the source it came from, a total and the competitions under
 * "data".
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto

data class CompetitionListDto(
    @Json(name = "source") val source: String?,
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<CompetitionDto>?
)
