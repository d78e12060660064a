package com.weldaria.maker.repositories.remote.dto.navigation

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class DataCollectionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "url") val url: String?
)
