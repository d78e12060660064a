/*
 * Describes one item of a data collection with its title, text, image and url. Body, header, name,
 * page, source and target default to null. Here page is a plain string, not a PageConfigDto as in
 * NavBarElementDto.
 */
package com.weldaria.maker.repositories.remote.dto.navigation

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class DataCollectionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "url") val url: String?,
    @Json(name = "body") val body: String? = null,
    @Json(name = "header") val header: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "page") val page: String? = null,
    @Json(name = "source") val source: String? = null,
    @Json(name = "target") val target: String? = null
)
