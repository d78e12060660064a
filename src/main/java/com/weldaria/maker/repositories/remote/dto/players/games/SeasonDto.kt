/*
 * Moshi record for a game's season, holding only a nullable id and name.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class SeasonDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
