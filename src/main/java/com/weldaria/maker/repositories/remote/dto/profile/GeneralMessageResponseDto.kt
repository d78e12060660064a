/*
 * Moshi record for a generic reply that carries a code and a message string.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class GeneralMessageResponseDto(
    @Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?
)
