/*
 * Moshi record holding only a guest user's nullable uuid.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.squareup.moshi.Json

data class GuestUserDto(
    @Json(name = "uuid") val uuid: String?
)
