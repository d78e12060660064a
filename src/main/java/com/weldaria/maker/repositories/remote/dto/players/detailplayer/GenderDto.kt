package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json as k_2

/**
 * All three fields are nullable strings. Nothing here limits which values type may hold.
 */
data class GenderDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "type") val type: String?
)
