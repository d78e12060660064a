/*
 * Moshi-mapped pair holding a game's nullable id and name.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class GameDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
