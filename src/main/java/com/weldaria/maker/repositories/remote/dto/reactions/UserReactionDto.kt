/*
 * Holds one nullable reaction string, read from the JSON key reaction.
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

data class UserReactionDto(
    @Json(name = "reaction")
    val reaction: String?
)
