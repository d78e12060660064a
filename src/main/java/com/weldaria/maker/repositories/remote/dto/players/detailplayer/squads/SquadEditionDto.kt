package com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto

/** An edition a player's squad took part in; current marks the running one. */
data class SquadEditionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "current") val current: Boolean?,
    @Json(name = "competition") val competition: CompetitionDto?
)
