package com.weldaria.maker.repositories.remote.dto.deeplink

import com.squareup.moshi.Json

/** The app link generated for a web url. */
data class DeeplinkDto(
    @Json(name = "scopeUrl") val scopeUrl: String?
)
