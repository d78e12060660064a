package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/** The street types a postal address can take (street, avenue …). */
data class StreetTypesListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<StreetTypeDto>?
)
