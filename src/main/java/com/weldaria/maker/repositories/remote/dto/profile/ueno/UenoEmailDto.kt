/*
 * Wrapper for an email sent as an object; value holds the address.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class UenoEmailDto(
    @Json(name = "value") val value: String?
)
