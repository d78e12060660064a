/*
 * Moshi record carrying a single nullable id string under the "id" key.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class IdDto(
    @Json(name = "id") val id: String?
)
