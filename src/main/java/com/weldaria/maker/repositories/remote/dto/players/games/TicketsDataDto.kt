/*
 * Wraps a total count together with a list of games that have tickets.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json as JsonName

data class TicketsDataDto(
    @JsonName(name = "total")
    val total: Int?,
    @JsonName(name = "data")
    val data: List<GamesWithTicketsDto>?
)
