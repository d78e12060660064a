/*
 * Moshi record for a privacy policy: its major and minor numbers, a description and the content
 * text.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class PrivacyPolicyDto(
    @Json(name = "major") val major: Int?,
    @Json(name = "minor") val minor: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "content") val content: String?
)
