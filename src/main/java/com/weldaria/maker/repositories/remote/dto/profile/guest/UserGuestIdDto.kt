/*
 * Moshi record carrying a guest id under the "guestId" key.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.squareup.moshi.Json

data class UserGuestIdDto(
    @Json(name = "guestId") val guestId: String?
)
