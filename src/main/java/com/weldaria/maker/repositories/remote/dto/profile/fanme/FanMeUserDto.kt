package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class FanMeUserDto(
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "surname") val surname: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "noSendDataToThirds") val noSendDataToThirds: Boolean?
)
