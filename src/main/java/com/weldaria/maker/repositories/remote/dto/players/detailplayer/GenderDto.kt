/*
 * Moshi-mapped gender entry whose id, name and type all decode as nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class GenderDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?
)
