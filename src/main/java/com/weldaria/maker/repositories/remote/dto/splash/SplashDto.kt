/*
 * Pairs the splash configuration with a sponsor list, both non-null, read from the JSON keys
 * splash and sponsors.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto
import com.squareup.moshi.Json

data class SplashDto(

    @Json(name = "splash")
    val splash: SplashConfigDto,

    @Json(name = "sponsors")
    val sponsors: List<SponsorDto>

)
