/*
 * Moshi record carrying a single nullable access token string.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class AccessTokenDto(
    @Json(name = "accessToken") val accessToken: String?
)
