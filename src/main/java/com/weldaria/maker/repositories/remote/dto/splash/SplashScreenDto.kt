/*
 * Holds the splash screen's appearance as parsed from JSON: claim text, background color, image or
 * variant, and shield settings.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * Every field is nullable, so callers must handle null for each one, including the three has
 * flags.
 */
data class SplashScreenDto(
    @Json(name = "claim")
    val claim: String?,
    @Json(name = "colorBackground")
    val colorBackground: String?,
    @Json(name = "hasClaim")
    val hasClaim: Boolean?,
    @Json(name = "hasShield")
    val hasShield: Boolean?,
    @Json(name = "hasShieldPill")
    val hasShieldPill: Boolean?,
    @Json(name = "imageBackground")
    val imageBackground: ImageDto?,
    @Json(name = "imageShield")
    val imageShield: ImageDto?,
    @Json(name = "variantBackground")
    val variantBackground: String?
)
