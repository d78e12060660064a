package games

import app.teamstats.Gameweek
import app.teamstats.Group
import app.broadcasters.Broadcasters
import app.venue.Venue
import app.domain.period.MatchDetails

/**
 * A game of a competition: who plays it, where and when ([dateMatch], [time]), its score and its
 * ticket buttons. [broadcasters] are attached once the broadcasters request returns.
 */
data class GamesItem(
    val season: Season,
    val competition: Competition,
    val edition: Edition,
    val group: Group,
    val homeTeam: ClassificationTeam,
    val awayTeam: ClassificationTeam,
    val gameweek: Gameweek,
    val venue: Venue,
    val period: MatchDetails,
    val id: String,
    val name: String,
    val shortName: String,
    val slug: String,
    val dateMatch: String,
    val time: String,
    val enabledLayout: Boolean,
    val homeScore: Int,
    val awayScore: Int,
    val ticketing: GamesFilter?,
    val venueAreaId: String,
    val venueName: String
) {
    var broadcasters: List<Broadcasters>? = null
}
