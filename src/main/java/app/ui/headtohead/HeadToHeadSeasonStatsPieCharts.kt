/*
 * Draws one pie-chart comparison row per team stat, with each side a two-slice chart filled to
 * that team's value and the rest left transparent. A null or empty list draws nothing and reports
 * false through showModule. A non-empty list draws the rows in list order and never calls
 * showModule, so the caller's flag keeps whatever value it had.
 */
package app.ui.headtohead

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.parseHexColor
import app.teamstats.TeamStatModel
import app.theme.AppTheme
import app.ui.components.DividerColors
import app.ui.stats.PieChartStatsComparatorTitleCenter
import com.weldaria.maker.common.R

object HeadToHeadSeasonStatsPieCharts {

    @Composable
    fun DrawPieCharts(
        modifier: Modifier = Modifier,
        stats: List<TeamStatModel>?,
        colors: Pair<String, String>,
        showModule: (Boolean) -> Unit
    ) {
        // isNullOrEmpty smart-casts stats to non-null in the else branch, so the loop needs no
        // null checks.
        if (stats.isNullOrEmpty()) {
            showModule(false)
        } else {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppTheme.spacings.size60
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                stats.forEachIndexed { index: Int, statsModel: TeamStatModel ->
                    // first is the left team's value, second the right team's
                    val statValues = statsModel.statValues

                    // Missing statValues count as 0 on both sides. The second slice is 100 minus
                    // the value, so a left value of 62 gives slices 62 and 38, and a value of 0
                    // gives a chart that is all transparent.
                    PieChartStatsComparatorTitleCenter(
                        modifier = Modifier,
                        statsDescription = stringResource(id = statsModel.stringResource),
                        statsLeftPercentage = statValues?.first ?: 0f,
                        statsLeftDescription = stringResource(id = R.string.success),
                        statsRightPercentage = statValues?.second ?: 0f,
                        statsRightDescription = stringResource(id = R.string.success),
                        chartLeftProgress = listOf(
                            statValues?.first ?: 0f,
                            100f - (statValues?.first ?: 0f)
                        ),
                        chartRightProgress = listOf(
                            statValues?.second ?: 0f,
                            100f - (statValues?.second ?: 0f)
                        ),
                        chartLeftColor = listOf(
                            colors.first.parseHexColor()
                                ?: AppTheme.colors.teams.home,
                            Color.Transparent
                        ),
                        chartRightColor = listOf(
                            colors.second.parseHexColor()
                                ?: AppTheme.colors.teams.away,
                            Color.Transparent
                        )
                    )

                    // Dividers go only between rows: three stats get dividers after indexes 0 and
                    // 1, and a single stat gets none.
                    if (index < stats.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = AppTheme.spacings.size40),
                            thickness = 1.dp,
                            color = DividerColors.primary()
                        )
                    }
                }
            }
        }
    }
}
