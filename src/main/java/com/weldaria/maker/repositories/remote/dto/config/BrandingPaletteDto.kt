/*
 * Moshi-mapped group of four colour scales, brand, secondary, accent and neutral app, each a
 * BaseColorPaletteDto or null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class BrandingPaletteDto(
    @Json(name = "brand") val brand: BaseColorPaletteDto?,
    @Json(name = "secondary") val secondary: BaseColorPaletteDto?,
    @Json(name = "accent") val accent: BaseColorPaletteDto?,
    @Json(name = "neutralApp") val neutralApp: BaseColorPaletteDto?
)
