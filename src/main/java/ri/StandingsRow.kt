package ri

import app.teamstats.Group
import classification.LegendEntry
import classification.QualifyInfo
import rugby.RugbyTeamMatch

/** One team's row of a stats widget's standings. */
data class StandingsRow(
    val id: String,
    val group: Group,
    val team: RugbyTeamMatch,
    val played: Int,
    val points: Float,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalDifference: Int,
    val position: Int,
    val previousPosition: Int,
    val qualify: QualifyInfo,
    val qualifyMethod: QualifyInfo,
    val caption: LegendEntry,
)
