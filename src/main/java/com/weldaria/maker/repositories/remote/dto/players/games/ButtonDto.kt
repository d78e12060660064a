package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json as k_2

/**
 * Both fields are nullable, so consumers must handle a missing name or buttonUrl.
 */
data class ButtonDto(
    @k_2(name = "name") val name: String?,
    @k_2(name = "buttonUrl") val buttonUrl: String?
)
