package classification

import app.teamstats.Gameweek
import app.teamstats.Group
import games.ClassificationTeam

/**
 * A team's row in a standings table: its position (and the one before the last gameweek), the
 * games it played, won, drew and lost, its goals and points, and the qualification zone it is in.
 */
data class ClassificationItem(
    val goalDifference: Int,
    val gameweek: Gameweek,
    val group: Group,
    val qualify: QualifyInfo,
    val caption: LegendEntry,
    val team: ClassificationTeam,
    val id: String,
    val played: Int,
    val points: Float,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val position: Int,
    val previousPosition: Int
)
