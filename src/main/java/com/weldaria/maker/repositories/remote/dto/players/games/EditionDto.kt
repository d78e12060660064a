/*
 * Moshi-mapped edition with id and name, optionally linked to its parent competition.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class EditionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "competition") val competition: CompetitionDto?
)
