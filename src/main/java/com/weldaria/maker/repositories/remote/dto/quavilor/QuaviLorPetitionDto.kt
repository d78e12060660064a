package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json

/** Man-of-the-match votes and their winners. */
data class QuaviLorPetitionDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<QuaviLorDto>?
)
