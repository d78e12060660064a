/*
 * Moshi-mapped JSON object holding a nullable dsp id and profile URL.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class DspDto(
    @Json(name = "id") val id: String?,
    @Json(name = "profile_url") val profileUrl: String?
)
