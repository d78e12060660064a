/*
 * Envelope whose "data" key holds the FanMeUserUenoDto profile.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ueno

import com.squareup.moshi.Json

data class DataFanMeUserUenoDto(
    @Json(name = "data") val data: FanMeUserUenoDto?
)
