/*
 * Holds the Ueno settings: its API url, orgId, and the urls for login, sign-up, logout, account
 * deletion and password change. All of them are nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class UenoDto(
    @Json(name = "apiUrl") val apiUrl: String?,
    @Json(name = "loginUrl") val loginUrl: String?,
    @Json(name = "signUpUrl") val signUpUrl: String?,
    @Json(name = "orgId") val orgId: String?,
    @Json(name = "logoutUrl") val logoutUrl: String?,
    @Json(name = "deleteAccountUrl") val deleteAccountUrl: String?,
    @Json(name = "changePasswordUrl") val changePasswordUrl: String?
)
