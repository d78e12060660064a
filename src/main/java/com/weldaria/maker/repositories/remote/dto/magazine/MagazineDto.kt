/*
 * Describes one magazine issue with its title, link url and image. publishedAt is kept as a raw
 * string.
 */
package com.weldaria.maker.repositories.remote.dto.magazine

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class MagazineDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "publishedAt") val publishedAt: String?
)
