package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class GamesWithTicketsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "time") val time: String?,
    @Json(name = "homeTeam") val homeTeam: TeamGamesDto?,
    @Json(name = "awayTeam") val awayTeam: TeamGamesDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "ticketing") val ticketing: TicketingDto?
)
