/*
 * Moshi record wrapping a country list: a total, and data as a list of the config package's
 * CountryDto.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.config.CountryDto

data class CountriesInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<CountryDto>?
)
