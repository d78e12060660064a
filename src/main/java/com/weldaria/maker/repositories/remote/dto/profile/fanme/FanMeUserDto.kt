/*
 * Moshi record for a user profile. The first seven fields have no default, and the rest default to
 * null, so replies that carry only the short profile still decode.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

/**
 * Surname and lastname are separate keys that decode independently, and nothing here merges them,
 * so a caller must check both. noSendDataToThirds is a nullable flag.
 */
data class FanMeUserDto(
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "surname") val surname: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "noSendDataToThirds") val noSendDataToThirds: Boolean?,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "lastname") val lastname: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "zip") val zip: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "province") val province: String? = null,
    @Json(name = "provinceCode") val provinceCode: String? = null,
    @Json(name = "registrationDate") val registrationDate: String? = null,
    @Json(name = "language") val language: String? = null
)
