/*
 * Carries a total count and a non-null sponsor list read from the JSON key data.
 */
package com.weldaria.maker.repositories.remote.dto.sponsors

import com.squareup.moshi.Json

data class SponsorsListFilteredDto(
    @Json(name = "total")
    val total: Int,
    @Json(name = "data")
    val data: List<SponsorDto>
)
