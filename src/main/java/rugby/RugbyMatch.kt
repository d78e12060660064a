/*
 * Carries one rugby match's data: season and competition context, the venue, both teams with their
 * scores and formations, period and game time, date, referees, broadcasters, scorers and tags.
 */
package rugby

import app.content.model.CommonPeriod as MatchPeriod
import app.broadcasters.Broadcasters
import app.content.model.Image
import app.venue.Venue

/**
 * Only halftimeScore is mutable and has a default, so it can be left out when the match is built
 * and assigned afterwards.
 */
data class RugbyMatch (

    val id: String,
    val slug: String,
    val season: RugbySeason?,

    val competition: RugbyCompetition?,
    val edition: RugbyEdition?,
    val gameweek: RugbyGameweek?,
    val group: RugbyGroup?,

    val venue: Venue,

    val homeTeam: RugbyTeamMatch?,
    val awayTeam: RugbyTeamMatch?,
    val winnerTeam: RugbyTeamMatch?,

    val homeScore: Int?,
    val awayScore: Int?,

    val homeFormation: String,
    val awayFormation: String,

    val period: MatchPeriod?,
    val gameTime: Int?,
    val enabledLayout: Boolean,

    val date: String,
    val time: String,

    val referees: List<RugbyReferees>,
    val broadcasters: List<Broadcasters>,

    val name: String,
    val shortName: String,
    val attendance: String,


    val homeScorers : List<RugbyEventsData>?,
    val awayScorers : List<RugbyEventsData>?,

    val venueAreaId: String,
    val venueName: String,


    val source: String?,
    val wscTags: List<String>,

    var halftimeScore: String = ""

)
