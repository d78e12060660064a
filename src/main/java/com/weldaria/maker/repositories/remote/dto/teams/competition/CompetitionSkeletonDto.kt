/*
 * Moshi maps the outline of one competition: its season, edition and competition objects, the list
 * of RoundDto entries and a current gameweek. Every field is nullable, so callers must cope with
 * any part missing from the payload.
 */
package com.weldaria.maker.repositories.remote.dto.teams.competition

import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import com.squareup.moshi.Json

data class CompetitionSkeletonDto(
    @Json(name = "season")
    val season: SeasonDto?,

    @Json(name = "edition")
    val edition: EditionDto?,

    @Json(name = "competition")
    val competition: CompetitionDto?,

    @Json(name = "rounds")
    val rounds: List<RoundDto>?,

    @Json(name = "currentGameweek")
    val currentGameweek: GameweekDto?
)
