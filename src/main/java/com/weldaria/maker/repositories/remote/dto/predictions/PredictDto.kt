package com.weldaria.maker.repositories.remote.dto.predictions

import com.squareup.moshi.Json

/** A score prediction; the guest route reads the user from userId. */
data class PredictDto(
    @Json(name = "userId") val userId: String?,
    @Json(name = "homeScore") val homeScore: Int?,
    @Json(name = "awayScore") val awayScore: Int?
)
