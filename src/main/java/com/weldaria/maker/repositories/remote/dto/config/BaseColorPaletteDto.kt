package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class BaseColorPaletteDto(
    @Json(name = "color10") val color10: String?,
    @Json(name = "color20") val color20: String?,
    @Json(name = "color30") val color30: String?,
    @Json(name = "color40") val color40: String?,
    @Json(name = "color50") val color50: String?,
    @Json(name = "color60") val color60: String?,
    @Json(name = "color70") val color70: String?,
    @Json(name = "color80") val color80: String?,
    @Json(name = "color90") val color90: String?,
    @Json(name = "color100") val color100: String?
)
