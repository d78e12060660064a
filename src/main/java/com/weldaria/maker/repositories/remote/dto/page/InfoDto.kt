package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto

/** A module's header: title, subtitle and its buttons. */
data class InfoDto(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "button") val button: ButtonDto?,
    @Json(name = "buttonTop") val buttonTop: ButtonDto?,
    @Json(name = "buttonBottom") val buttonBottom: ButtonDto?
)
