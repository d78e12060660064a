/*
 * Moshi decodes one team's edition of a competition into this record. The record nests the season,
 * competition and group DTOs. Every field is nullable, so absent or null JSON values decode as
 * null.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions

import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto

import com.squareup.moshi.Json

data class TeamEditionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "season") val season: SeasonDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "current") val current: Boolean?
)
