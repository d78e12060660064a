package com.weldaria.maker.repositories.remote.dto.ad

import com.squareup.moshi.Json

/** One in-house advert of an audience's slot: a banner or a modal, its images and its link. */
data class AdDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "position") val position: String?,
    @Json(name = "images") val images: List<String>?,
    @Json(name = "showClose") val showClose: Boolean?
)
