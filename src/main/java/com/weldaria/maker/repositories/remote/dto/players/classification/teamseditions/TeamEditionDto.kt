package com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto

import com.squareup.moshi.Json as k_2

/**
 * Every field is nullable, so callers must handle null for each, including current.
 */
data class TeamEditionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "season") val season: SeasonDto?,
    @k_2(name = "competition") val competition: CompetitionDto?,
    @k_2(name = "group") val group: GroupDto?,
    @k_2(name = "current") val current: Boolean?
)
