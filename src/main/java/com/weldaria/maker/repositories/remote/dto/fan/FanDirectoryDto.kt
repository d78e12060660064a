package com.weldaria.maker.repositories.remote.dto.fan

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class FanDirectoryDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "city") val city: String?,
    @Json(name = "members") val members: Int?
)
