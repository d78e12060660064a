/*
 * Holds nullable slug, name and email, each mapped by Moshi to a same-named JSON key.
 */
package com.weldaria.maker.repositories.remote.dto.profile.zig

import com.squareup.moshi.Json

data class ZigRequestDto(
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "email")
    val email: String?
)
