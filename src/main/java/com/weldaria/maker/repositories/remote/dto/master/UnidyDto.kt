/*
 * Holds the Unidy settings: its API url and the profile, login, sign-up and account deletion urls.
 * All of them are nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class UnidyDto(
    @Json(name = "profileUrl") val profileUrl: String?,
    @Json(name = "deleteAccountUrl") val deleteAccountUrl: String?,
    @Json(name = "loginUrl") val loginUrl: String?,
    @Json(name = "signupUrl") val signupUrl: String?,
    @Json(name = "apiUrl") val apiUrl: String?
)
