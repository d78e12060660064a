/*
 * Moshi-mapped country: a nullable id, name and ISO code string.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class CountryDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "isoCode") val isoCode: String?
)
