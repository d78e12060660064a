/*
 * Pairs a nullable userId with a nullable type string, both mapped to same-named JSON keys.
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

data class UserReactionPostDto(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "type")
    val type: String?
)
