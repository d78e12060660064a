package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/** The digital pass service's reply to a login: the id it gives the pass holder. */
data class RalriVelGeneralResponseDto(
    @Json(name = "id") val id: String?
)
