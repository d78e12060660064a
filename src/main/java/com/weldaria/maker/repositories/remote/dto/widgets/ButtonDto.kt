package com.weldaria.maker.repositories.remote.dto.widgets

import com.squareup.moshi.Json

/** A link button: target "_self" opens inside the app, source says whether url or page is used. */
data class ButtonDto(
    @Json(name = "name") val name: String?,
    @Json(name = "page") val page: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "position") val position: String?,
    @Json(name = "type") val type: String?
)
