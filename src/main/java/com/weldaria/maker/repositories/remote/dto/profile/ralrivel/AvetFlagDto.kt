/*
 * Moshi record for one feature switch: enabled and private flags and a method string.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class AvetFlagDto(
    @Json(name = "enabled") val enabled: Boolean?,
    @Json(name = "private") val private: Boolean?,
    @Json(name = "method") val method: String?
)
