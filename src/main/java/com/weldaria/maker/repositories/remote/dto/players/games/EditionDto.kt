package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json as k_2

/**
 * Every field may be null, including the nested competition.
 */
data class EditionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "competition") val competition: CompetitionDto?
)
