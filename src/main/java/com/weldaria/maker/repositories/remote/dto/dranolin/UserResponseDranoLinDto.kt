/*
 * Holds a user's profile as a DranoLin call returns it: id, fore name, surname, address country
 * and email, each a nullable string.
 */
package com.weldaria.maker.repositories.remote.dto.dranolin

import com.squareup.moshi.Json

data class UserResponseDranoLinDto(
    @Json(name = "id") val id: String?,
    @Json(name = "foreName") val foreName: String?,
    @Json(name = "surName") val surName: String?,
    @Json(name = "addressCountry") val addressCountry: String?,
    @Json(name = "email") val email: String?
)
