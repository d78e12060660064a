/*
 * Draws the scoring bars of the head-to-head season stats, one bar row per TeamStatModel, each
 * pairing the two teams' totals with a per-match caption value. The object's Content forwards to
 * the composable. The composable either draws the rows or reports through showModule that there is
 * nothing to show.
 */
package app.ui.headtohead

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.safeDivide
import app.teamstats.TeamStatModel
import app.ui.stats.displayBarStat
import com.weldaria.maker.common.R

@Composable
fun HeadToHeadSeasonStatsDisplayBars(
    modifier: Modifier = Modifier,
    stats: List<TeamStatModel>?,
    colors: Pair<String, String>,
    showModule: (Boolean) -> Unit,
) {
    // Null or empty stats draw nothing and ask the caller to hide the module; this composable
    // never reports true.
    if (stats.isNullOrEmpty()) {
        showModule(false)
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Missing statValues or secondStatValues fall back to 0f per team, so a stat with no
            // data still draws a bar row with zero totals.
            stats.forEach { stat ->

                val firstTeamTotal: Float = stat.statValues?.first ?: 0f
                val secondTeamTotal: Float = stat.statValues?.second ?: 0f

                // The sum reuses the same statValues component as the total.
                val firstTeamHomeMatchesSum: Float = stat.statValues?.first ?: 0f
                val firstTeamHomeMatchesAverage: Float = stat.secondStatValues?.first ?: 0f

                val secondTeamHomeMatchesSum: Float = stat.statValues?.second ?: 0f
                val secondTeamHomeMatchesAverage: Float = stat.secondStatValues?.second ?: 0f

                // Each team's caption value is the result of safeDivide over that team's
                // statValues component and its secondStatValues component, in that order.
                val firstTeamTotalAverage = safeDivide(
                    firstTeamHomeMatchesSum,
                    firstTeamHomeMatchesAverage
                )
                val secondTeamTotalAverage = safeDivide(
                    secondTeamHomeMatchesSum,
                    secondTeamHomeMatchesAverage
                )

                // Both captions use the per-match string, and colors is passed unchanged as the
                // two bar colors.
                displayBarStat(
                    statName = stat.stringResource,
                    captionOne = R.string.per_match,
                    captionTwo = R.string.per_match,
                    firstTeamTotal = firstTeamTotal,
                    secondTeamTotal = secondTeamTotal,
                    firstTeamCaptionValues = firstTeamTotalAverage,
                    secondTeamCaptionValues = secondTeamTotalAverage,
                    barColors = colors
                )
            }
        }
    }
}

/** The scoring bars section of the head-to-head season stats. */
object HeadToHeadSeasonStatsBars {
    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        seasonStats: List<TeamStatModel>?,
        colors: Pair<String, String>,
        showModule: (Boolean) -> Unit,
    ) = HeadToHeadSeasonStatsDisplayBars(modifier, seasonStats, colors, showModule)
}
