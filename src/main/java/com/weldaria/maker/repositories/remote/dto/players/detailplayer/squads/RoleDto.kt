/*
 * Maps a squad role object with an id, name and type, each nullable in the JSON.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads

import com.squareup.moshi.Json

data class RoleDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
)
