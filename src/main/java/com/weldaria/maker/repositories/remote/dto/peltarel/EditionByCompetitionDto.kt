/*
 * Describes one edition of a competition with its name, season and competition. The current flag
 * marks the running edition, read the same way as in SquadEditionDto.
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto

data class EditionByCompetitionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "season") val season: SeasonDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "current") val current: Boolean?
)
