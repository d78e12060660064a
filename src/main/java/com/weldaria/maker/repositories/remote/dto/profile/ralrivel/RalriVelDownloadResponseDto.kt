/*
 * Moshi record for a download reply, carrying only a nullable url.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class RalriVelDownloadResponseDto(
    @Json(name = "url") val url: String?
)
