/*
 * Pairs a total count with the MatchDto list decoded from data.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json

data class MatchesInfoDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<MatchDto>?
)
