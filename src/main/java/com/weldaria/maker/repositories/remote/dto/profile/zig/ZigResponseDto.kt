/*
 * Holds one nullable token, mapped by Moshi from the JSON key token.
 */
package com.weldaria.maker.repositories.remote.dto.profile.zig

import com.squareup.moshi.Json

data class ZigResponseDto(
    @Json(name = "token")
    val token: String?
)
