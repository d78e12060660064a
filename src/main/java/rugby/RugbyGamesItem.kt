/*
 * Describes one game: season, competition, teams, gameweek, venue, period, naming fields, date and
 * time kept as strings, nullable scores and ticketing.
 */
package rugby

import app.content.model.CommonPeriod as MatchPeriod
import app.broadcasters.Broadcasters
import app.venue.Venue

data class RugbyGamesItem(
    val season: RugbySeason?,
    val competition: RugbyCompetition?,
    val edition: RugbyEdition?,
    val group: RugbyGroup?,
    val homeTeam: RugbyTeamGames?,
    val awayTeam: RugbyTeamGames?,
    val gameweek: RugbyGameweek?,
    val venue: Venue?,
    val period: MatchPeriod?,
    val id: String,
    val name: String,
    val shortName: String,
    val slug: String,
    val date: String,
    val time: String,
    val enabledLayout: Boolean,
    val homeScore: Int?,
    val awayScore: Int?,
    val ticketing: RugbyTicketing?,
    val venueAreaId: String,
    val venueName: String
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and stays
     * null until assigned after construction.
     */
    var broadcasters: List<Broadcasters>? = null
}
