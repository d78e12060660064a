/*
 * Request body carrying one nullable refresh token under the "refreshToken" key.
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class RefreshTokenUserRequestDto(
    @Json(name = "refreshToken") val refreshToken: String?
)
