/*
 * Moshi decodes one game of a games response into this immutable record, reading each JSON key
 * into the field of the same name. Every field is nullable, so a key the server omits or sends as
 * null decodes to null instead of failing the parse, and callers must null-check before use.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

/**
 * One game with its teams, scores, date and time as the server sends them. The scores have no
 * default, so homeScore and awayScore are null whenever the JSON lacks them.
 */
data class GamesItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "season") val season: SeasonDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "edition") val edition: EditionDto?,
    @Json(name = "gameweek") val gameweek: GameweekDto?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "venue") val venue: VenueDto?,
    @Json(name = "venueAreaId") val venueAreaId: String?,
    @Json(name = "venueName") val venueName: String?,
    @Json(name = "homeTeam") val homeTeam: TeamGamesDto?,
    @Json(name = "awayTeam") val awayTeam: TeamGamesDto?,
    @Json(name = "homeScore") val homeScore: Int?,
    @Json(name = "awayScore") val awayScore: Int?,
    @Json(name = "period") val period: PeriodDto?,
    @Json(name = "date") val date: String?,
    @Json(name = "time") val time: String?,
    @Json(name = "enabledLayout") val enabledLayout: Boolean?,
    @Json(name = "ticketing") val ticketing: TicketingDto?
)
