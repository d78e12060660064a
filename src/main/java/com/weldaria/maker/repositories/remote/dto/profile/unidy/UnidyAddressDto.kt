/*
 * Moshi record for a postal address split into country, locality, postal code, region and street
 * address, each a nullable string.
 */
package com.weldaria.maker.repositories.remote.dto.profile.unidy

import com.squareup.moshi.Json

data class UnidyAddressDto(
    @Json(name = "country") val country: String?,
    @Json(name = "locality") val locality: String?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "region") val region: String?,
    @Json(name = "streetAddress") val streetAddress: String?
)
