package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json as k_2

/**
 * Both fields are nullable, but CurrentEditionDtoMock fills them with empty strings.
 */
data class CurrentEditionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?
)
