package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto

/** What a module shows when it has no content. */
data class ModuleEmptyStateDto(
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "button") val button: ButtonDto?
)
