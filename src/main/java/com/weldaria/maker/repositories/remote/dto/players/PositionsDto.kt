/*
 * Holds a position list reply. Data is non-null, so Moshi rejects a reply that lacks it.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

data class PositionsDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<PositionDto>
)
