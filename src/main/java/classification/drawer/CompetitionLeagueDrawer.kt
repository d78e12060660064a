/*
 * Composable wrapper that renders the classification list for a team, passing the team-stat click
 * callback through and showing the legend only for a local competition.
 */
package classification.drawer

import androidx.compose.runtime.Composable
import classification.ClassificationInfo
import ui.classification.ShowClassificationList

@Composable
internal fun CompetitionLeagueDrawer(
    classification: ClassificationInfo,
    teamId: String,
    isLocalCompetition: Boolean,
    onClickTeamStatSingle: (String, String, String?) -> Unit
) {
    ShowClassificationList(
        classificationInfo = classification,
        teamId = teamId,
        showLegend = isLocalCompetition,
        onClickTeamStatSingle = onClickTeamStatSingle
    )
}
