package app.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.teamstats.SummaryStatsModule
import app.teamstats.TeamStatModel

/**
 * The summary's team stats, in the names the summary passes: the two team names head the module
 * where its images go, and [homeTeamPlayerNumber] is drawn under the rows.
 */
@Composable
fun SummaryStatsModule(
    modifier: Modifier = Modifier,
    homeTeamName: String,
    awayTeamName: String,
    title: String,
    statsList: List<TeamStatModel>,
    topColors: Pair<String, String>,
    homeTeamPlayerNumber: @Composable () -> Unit,
) = SummaryStatsModule(
    modifier = modifier,
    leftImage = homeTeamName,
    rightImage = awayTeamName,
    textModuleName = title,
    teamStatModelList = statsList,
    colors = topColors,
    content = homeTeamPlayerNumber,
)
