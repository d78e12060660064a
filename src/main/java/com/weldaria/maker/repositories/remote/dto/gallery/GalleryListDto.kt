/*
 * Wraps a gallery response: a nullable total count alongside a non-null GalleryDto list.
 */
package com.weldaria.maker.repositories.remote.dto.gallery

import com.squareup.moshi.Json

data class GalleryListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<GalleryDto>
)
