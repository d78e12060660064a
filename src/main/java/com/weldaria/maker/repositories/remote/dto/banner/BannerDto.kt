/*
 * Moshi-mapped banner with a link, target, device and audience restriction; start and end times
 * stay raw strings.
 */
package com.weldaria.maker.repositories.remote.dto.banner

import com.squareup.moshi.Json

/**
 * formats may hold null entries as well as being null itself.
 */
data class BannerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "target") val target: String?,
    @Json(name = "device") val device: String?,
    @Json(name = "formats") val formats: List<BannerFormatDto?>?,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "audienceRestriction") val audienceRestriction: String?
)
