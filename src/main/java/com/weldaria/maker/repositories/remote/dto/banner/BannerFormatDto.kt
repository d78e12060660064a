/*
 * Moshi-mapped pairing of a banner format name with its image.
 */
package com.weldaria.maker.repositories.remote.dto.banner

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class BannerFormatDto(
    @Json(name = "format") val format: String?,
    @Json(name = "image") val image: ImageDto?
)
