package com.weldaria.maker.repositories.remote.dto.ad

import com.squareup.moshi.Json

/** The advert slot set up for an audience. */
data class AdDataTotalDto(
    @Json(name = "id") val id: String?,
    @Json(name = "audience") val audience: String?,
    @Json(name = "adUnit") val adUnit: String?,
    @Json(name = "sizes") val sizes: List<String>?,
    @Json(name = "ads") val ads: List<AdDto>? = null
)
