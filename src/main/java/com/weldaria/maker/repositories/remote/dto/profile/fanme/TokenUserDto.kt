/*
 * Moshi record for the token set a login returns: access, refresh and id tokens, each nullable.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class TokenUserDto(
    @Json(name = "accessToken") val accessToken: String?,
    @Json(name = "refreshToken") val refreshToken: String?,
    @Json(name = "idToken") val idToken: String?
)
