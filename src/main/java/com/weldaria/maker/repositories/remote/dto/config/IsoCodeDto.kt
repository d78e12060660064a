/*
 * Moshi-mapped wrapper holding a single nullable isoCode string.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class IsoCodeDto(
    @Json(name = "isoCode") val isoCode: String?
)
