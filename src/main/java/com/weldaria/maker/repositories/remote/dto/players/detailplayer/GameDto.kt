package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json as k_2

/**
 * Both fields are nullable. Equality and hashing use id and name together.
 */
data class GameDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?
)
