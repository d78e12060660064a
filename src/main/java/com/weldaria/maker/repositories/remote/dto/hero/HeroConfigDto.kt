package com.weldaria.maker.repositories.remote.dto.hero

import com.squareup.moshi.Json

/** The hero carousel's configuration: its items in the order they are shown. */
data class HeroConfigDto(
    @Json(name = "data") val data: List<HeroItemDto>?,
)
