/*
 * Carries a referee's id, name and nickname, each nullable, as Moshi decodes them from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json

data class RefereeItemDto(
        @Json(name = "id") val id: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "nickname") val nickname: String?
)
