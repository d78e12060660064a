/*
 * Moshi-mapped campaign with a name, title, image, link and sponsors.
 */
package com.weldaria.maker.repositories.remote.dto.campaign

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto

/**
 * sponsors has a null default, so Kotlin callers may leave it out.
 */
data class CampaignDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "url") val url: String?,
    @Json(name = "sponsors") val sponsors: List<SponsorDto>? = null
)
