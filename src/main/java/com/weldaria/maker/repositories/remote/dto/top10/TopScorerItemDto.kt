/*
 * One top-scorer entry; unlike Top10ItemDto, ranking and value sit directly on the item as
 * nullable integers, not in a nested object.
 */
package com.weldaria.maker.repositories.remote.dto.top10

import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.squareup.moshi.Json as JsonName

data class TopScorerItemDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "team") val team: TeamDto?,
    @JsonName(name = "player") val player: PlayerDto?,
    @JsonName(name = "ranking") val ranking: Int?,
    @JsonName(name = "value") val value: Int?
)
