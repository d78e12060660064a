/*
 * Moshi record holding the login url and the sign-up url, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class LoginUrlDto(
    @Json(name = "url") val url: String?,
    @Json(name = "signUpUrl") val signUpUrl: String?
)
