/*
 * Gathers one game's teams, scores, period, schedule, venue, ticketing and competition context
 * into a data class; most of the linked objects are nullable.
 */
package app.content.model

import app.broadcasters.Broadcasters
import app.common.model.TeamCommon
import app.venue.Venue

data class CommonGamesItem(
    val id: String,
    val slug: String,
    val gameweek: CommonGameweek?,
    val homeTeam: TeamCommon?,
    val awayTeam: TeamCommon?,
    val homeScore: Int?,
    val awayScore: Int?,
    val period: CommonPeriod?,
    val venueAreaId: String,
    val enabledLayout: Boolean?,
    val date: String,
    val time: String,
    val ticketing: CommonTicketing?,
    val venue: Venue?,
    val name: String,
    val shortName: String,
    val venueName: String,
    val broadcasters: List<Broadcasters>? = null,
    val season: CommonSeason?,
    val competition: CommonCompetition?,
    val edition: CommonEdition?,
    val group: CommonGroup?,
)
