package com.weldaria.maker.repositories.remote.dto.gallery

import com.squareup.moshi.Json as k_2

/**
 * data is non-nullable while total may be null; nothing ties total to data's size.
 */
data class GalleryListDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<GalleryDto>
)
