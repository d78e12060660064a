/*
 * Describes a playing position with its full, singular and short names, plus a type and
 * fieldPosition as strings. Position is an Int that defaults to null when its key is absent.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

data class PositionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "singularName") val singularName: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "fieldPosition") val fieldPosition: String?,
    @Json(name = "position") val position: Int? = null
)
