package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

/** Which data provider a game comes from. */
data class SourceDto(
    @Json(name = "id") val id: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "provider") val provider: String?
)
