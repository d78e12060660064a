package com.weldaria.maker.repositories.remote.dto.search.videos

import com.squareup.moshi.Json as k_2

/**
 * Both fields are nullable, so a missing data list has to be handled separately from an empty one.
 */
data class VideosSearchInfoDto(
    @k_2(name = "total")
    val total: Int?,

    @k_2(name = "data")
    val data: List<VideosSearchDto>?
)
