/*
 * Moshi-mapped country list with a nullable total and nullable entries.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class CountriesDPDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<CountryDto>?
)
