/*
 * Moshi-mapped image with alt text, url and small and large thumbnails, plus sample instances.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json

data class ImageDto(
    @Json(name = "id") val id: String?,
    @Json(name = "identifierProcessed") val identifierProcessed: String?,
    @Json(name = "alt") val alt: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "thumbnails") val thumbnails: ThumbnailsDto?
) {
    companion object {
        /**
         * getMock builds a new filled instance on each call.
         */
        fun getMock() = ImageDto("img-sample", "sample", "Sample image", "https://example.org/sample.png",
            ThumbnailsDto("https://example.org/sample-s.png", "https://example.org/sample-l.png"))

        /**
         * emptyMock is a getter, so each read builds a new instance filled with empty strings, not
         * nulls.
         */
        val emptyMock get() = ImageDto("", "", "", "", ThumbnailsDto("", ""))
    }
}
