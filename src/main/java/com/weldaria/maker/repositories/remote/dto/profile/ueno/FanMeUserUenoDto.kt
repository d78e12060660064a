/*
 * Moshi record for a user profile whose email arrives as an object, read through
 * UenoEmailDto.value.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class FanMeUserUenoDto(
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "lastname") val lastname: String?,
    @Json(name = "email") val email: UenoEmailDto?
)
