/*
 * Records one match event: its type and qualifier, team, main and secondary player, period, minute
 * and second, plus the home and away score.
 */
package rugby

import app.content.model.CommonPeriod as MatchPeriod
import rugby.lineup.RugbyLineupPlayer

data class RugbyEventsData(
    val id: String,
    val type: RugbyEventsType?,
    val qualificationType: RugbyEventsType?,
    val team: RugbyTeamMatch?,
    val relatedPlayer: RugbyLineupPlayer?,
    val secondaryPlayer: RugbyLineupPlayer?,
    val period: MatchPeriod?,
    val minute: Int,
    val second: Int,
    val homeScore: Int,
    val awayScore: Int
)
