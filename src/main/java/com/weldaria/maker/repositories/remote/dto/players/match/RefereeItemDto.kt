package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json as k_2

/**
 * All fields are nullable, so consumers must handle a null id.
 */
data class RefereeItemDto(
        @k_2(name = "id") val id: String?,
        @k_2(name = "name") val name: String?,
        @k_2(name = "nickname") val nickname: String?
)
