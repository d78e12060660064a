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

    /** Only a game with a page to open takes a tap. */
    val isClickable: Boolean get() = enabledLayout

    /** The stage of the competition the game belongs to: its gameweek. */
    val stage: Gameweek get() = gameweek

    /** Whether the game's date is known yet. */
    val announced: Boolean get() = dateMatch.isNotEmpty()

    /** The matchday the game is played on: its gameweek. */
    val matchday: Gameweek get() = gameweek

    /** When the game starts, as an ISO date-time. */
    val isoDateTime: String get() = time

    /** The game's date-time, as the pre-match view parses it. */
    val dateTime: String get() = time

    /** The game's date, as the date label formats it. */
    val shortDate: String get() = dateMatch

    /** The home and away sides and their scores, as the previous-games cell reads them. */
    val localTeam: ClassificationTeam get() = homeTeam
    val visitorTeam: ClassificationTeam get() = awayTeam
    val localScore: Int get() = homeScore
    val visitorScore: Int get() = awayScore

    /** The period the game is in, as its status. */
    val status: MatchDetails get() = period

    /** The period the game is in. */
    val details: MatchDetails get() = period

    /** The game's page, by its slug ("" when it has none). */
    val detailsUrl: String get() = slug

    /** The game's id, as the broadcasters and men of the match name it. */
    val gameId: String get() = id

    /** A line about the game: its name. */
    val description: String get() = name
}
