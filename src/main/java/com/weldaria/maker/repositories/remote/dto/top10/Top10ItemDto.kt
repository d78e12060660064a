/*
 * One entry in a top-ten list as mapped by Moshi: a team and a player, with their score held in a
 * nested Top10RankingDto rather than flat fields, and every property nullable.
 */
package com.weldaria.maker.repositories.remote.dto.top10

import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.squareup.moshi.Json as JsonName

data class Top10ItemDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "team") val team: TeamDto?,
    @JsonName(name = "player") val player: PlayerDto?,
    @JsonName(name = "ranking") val ranking: Top10RankingDto?
)
