/*
 * Pairs a referee with a role, both nullable, so either JSON object may be absent without decoding
 * failing.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.squareup.moshi.Json

data class RefereesDto(
    @Json(name = "referee") val referee: RefereeItemDto?,
    @Json(name = "role") val role: RoleDto?
)
