/*
 * Decodes a game entry that either nests the full game under "games" or carries the game's fields
 * flat. The games getter hides this difference: it returns the nested GamesItemDto when one is
 * present, and otherwise builds one from this entry's own fields, so callers read a single shape.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto

/**
 * Fields from period on default to null, so entries holding only the first eight keys still
 * decode. Without a "games" key, games copies these fields and leaves group, venueAreaId,
 * venueName, homeScore and awayScore null, because this record has no such fields. Each read
 * builds a new object.
 */
data class GamesWithTicketsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "time") val time: String?,
    @Json(name = "homeTeam") val homeTeam: TeamGamesDto?,
    @Json(name = "awayTeam") val awayTeam: TeamGamesDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "ticketing") val ticketing: TicketingDto?,
    @Json(name = "period") val period: PeriodDto? = null,
    @Json(name = "enabledLayout") val enabledLayout: Boolean? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "shortName") val shortName: String? = null,
    @Json(name = "season") val season: SeasonDto? = null,
    @Json(name = "edition") val edition: EditionDto? = null,
    @Json(name = "gameweek") val gameweek: GameweekDto? = null,
    @Json(name = "venue") val venue: VenueDto? = null,
    /** The game itself, as the games endpoints send it, when the entry nests it. */
    @Json(name = "games") val gamesItem: GamesItemDto? = null,
) {
    /** The game: the nested one, else the game this entry's own fields describe. */
    val games: GamesItemDto?
        get() = gamesItem ?: GamesItemDto(
            id = id, slug = slug, name = name, shortName = shortName, season = season, competition = competition,
            edition = edition, gameweek = gameweek, group = null, venue = venue, venueAreaId = null, venueName = null,
            homeTeam = homeTeam, awayTeam = awayTeam, homeScore = null, awayScore = null, period = period,
            date = date, time = time, enabledLayout = enabledLayout, ticketing = ticketing,
        )
}
