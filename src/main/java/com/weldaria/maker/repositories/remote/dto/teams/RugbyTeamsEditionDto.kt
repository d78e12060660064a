/*
 * Moshi parses a response holding a total count and a list of team editions; either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.squareup.moshi.Json

data class RugbyTeamsEditionDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<TeamEditionDto>?
)
