package app.domain.match

import app.broadcasters.Broadcasters
import app.domain.period.MatchDetails
import app.venue.Venue
import games.Competition
import games.Edition
import games.GamesFilter
import games.Season
import rugby.RugbyReferees
import rugby.RugbyTeamMatch

/**
 * A football match as the match centre, the hero and the summary show it: its teams and score,
 * the period it is in ([details], whose name is the match status), when and where it is played,
 * its referees and broadcasters. [homeTeam], [awayTeam] and [competition] are never null: a
 * missing one is empty.
 */
data class MatchDetail(
    val id: String,
    val slug: String,
    val season: Season?,
    val competition: Competition,
    val edition: Edition?,
    val venue: Venue,
    val homeTeam: RugbyTeamMatch,
    val awayTeam: RugbyTeamMatch,
    val homeScore: Int?,
    val awayScore: Int?,
    val homeFormation: String,
    val awayFormation: String,
    val details: MatchDetails,
    val gameTime: Int?,
    val enabledLayout: Boolean,
    val date: String,
    val time: String,
    val referees: List<RugbyReferees>,
    val broadcasters: List<Broadcasters>,
    val name: String,
    val shortName: String,
    val attendance: String,
    val venueAreaId: String,
    val venueName: String,
    val source: String,
    val wscTags: List<String>,
    /** Its ticket buttons, when the match sells tickets. */
    val ticketing: GamesFilter? = null,
) {
    val matchId: String get() = id
    /** The ticket buttons under the names the hero and header read them by. */
    val gamesFilter: GamesFilter? get() = ticketing
    val filter: GamesFilter? get() = ticketing
    val venueId: String get() = venueAreaId
    /** The tags the match's moments carry: its wscTags. */
    val labels: List<String> get() = wscTags
    /** The moments (stories) of the match are found by its tags. */
    val moments: List<String> get() = wscTags
    /** The match as a login prompt names it. */
    val info: String get() = name
    /** The team whose venue the match is played at: the home team. */
    val team: RugbyTeamMatch get() = homeTeam
}
