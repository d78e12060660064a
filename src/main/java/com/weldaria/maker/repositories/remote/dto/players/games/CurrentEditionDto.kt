/*
 * Moshi-mapped reference to a competition edition, with nullable id and name.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class CurrentEditionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
