/*
 * Moshi-mapped pair of thumbnail urls, small and large, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json

data class ThumbnailsDto(
    @Json(name = "small") val small: String?,
    @Json(name = "large") val large: String?
)
