package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.squareup.moshi.Json as k_2

/**
 * Both parts are nullable: a referee may come without a role.
 */
data class RefereesDto(
    @k_2(name = "referee") val referee: RefereeItemDto?,
    @k_2(name = "role") val role: RoleDto?
)
