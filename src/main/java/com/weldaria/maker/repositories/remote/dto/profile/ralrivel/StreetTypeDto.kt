package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/** One street type: its id and its name. */
data class StreetTypeDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
