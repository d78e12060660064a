/*
 * Moshi record for a user profile keyed by sub. It holds given and family names, email, gender,
 * birthdate, phone number and a nested UnidyAddressDto, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.profile.unidy

import com.squareup.moshi.Json

data class FanMeUserUnidyDto(
    @Json(name = "sub") val sub: String?,
    @Json(name = "givenName") val givenName: String?,
    @Json(name = "familyName") val familyName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "address") val address: UnidyAddressDto?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "birthdate") val birthdate: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?
)
