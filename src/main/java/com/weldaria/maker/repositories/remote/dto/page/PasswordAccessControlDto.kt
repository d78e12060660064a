/*
 * Describes password access control. Password is non-null, so Moshi fails on a missing or null
 * value.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class PasswordAccessControlDto(
    @Json(name = "password") val password: String
)
