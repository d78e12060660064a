/*
 * Moshi record holding three nullable account URLs: edit, unsubscribe and logout.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class AccountsUrlDto(
    @Json(name = "editUrl") val editUrl: String?,
    @Json(name = "unsubscribeUrl") val unsubscribeUrl: String?,
    @Json(name = "logoutUrl") val logoutUrl: String?
)
