/*
 * Request body carrying a single nullable token under the "token" key.
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class TokenUserRequestDto(
    @Json(name = "token") val token: String?
)
