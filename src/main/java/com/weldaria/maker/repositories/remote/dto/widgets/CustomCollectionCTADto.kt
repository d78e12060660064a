/*
 * Moshi record for a collection's call to action: a url, a page, an image and a source string, all
 * nullable.
 */
package com.weldaria.maker.repositories.remote.dto.widgets

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class CustomCollectionCTADto(
    @Json(name = "url") val url: String?,
    @Json(name = "page") val page: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "source") val source: String?
)
