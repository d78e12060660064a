/*
 * Carries a DranoLin token reply: an access token, a refresh token and their expiresIn value as an
 * Int, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.dranolin

import com.squareup.moshi.Json

data class UserAuthTokenResponseDranoLinDto(
    @Json(name = "accessToken") val accessToken: String?,
    @Json(name = "refreshToken") val refreshToken: String?,
    @Json(name = "expiresIn") val expiresIn: Int?
)
