/*
 * Body of getBrandingsById and getBrandingsDefault: a name, three logo images, a colour style and
 * the palette.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * default is a nullable Boolean, so a missing flag stays distinct from false.
 */
data class BrandingsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "logo") val logo: ImageDto?,
    @Json(name = "logoBlack") val logoBlack: ImageDto?,
    @Json(name = "logoWhite") val logoWhite: ImageDto?,
    @Json(name = "default") val default: Boolean?,
    @Json(name = "colorStyleApp") val colorStyleApp: String?,
    @Json(name = "palette") val palette: BrandingPaletteDto?
)
