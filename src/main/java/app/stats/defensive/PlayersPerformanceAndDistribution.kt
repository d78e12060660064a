/*
 * Shows a collapsible section comparing two teams' movement and passing figures side by side.
 * Every figure is read by key from the home and away stats objects through
 * StatsListView.getStatValue. The section is drawn only when at least one home/away pair passes
 * isFiniteFloat. A header click flips a remembered flag, and that flag drives the
 * AnimatedVisibility transition. Inside, distance and top speed appear as bars; a pie comparison
 * of completed against missed passes appears when all four pass counts pass the check; pass totals
 * with per-match figures follow, and the colors pair gives the home (first) and away (second)
 * colors as hex strings.
 */
package app.stats.defensive

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.isFiniteFloat
import app.content.percentOf
import app.content.safeDivide
import app.format.parseHexColor
import app.gamedetail.stats.StatsListView
import app.theme.AppTheme
import app.ui.components.SectionHeader
import app.ui.piechart.PieChartStatsComparator
import app.ui.stats.StatUnit
import app.ui.stats.DisplayBarStat
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import stats.animation.getArrowRotationAgree
import stats.animation.getEnterTransition
import stats.animation.getExitTransition
import stats.animation.getTransitionState

/**
 * Emits nothing at all when no stat pair passes the check, so callers get no placeholder; the
 * modifier parameter is applied only to the outer column, never to the expanded content.
 */
@Composable
fun PlayersStatsPerformanceAndDistribution(
    modifier : Modifier = Modifier,
    homeStats : Any,
    awayStats : Any,
    colors : Pair<String, String>,
) {
    // Starts collapsed and survives recomposition; only the header click below changes it.
    var isExpanded by remember { mutableStateOf(false) }
    // Remembered per stats object, so the value is read again when the stats change. The raw
    // figure is divided by 1000, so 105000 becomes 105.
    val homeTotalDistance = remember(homeStats) { mutableStateOf<Float?>(StatsListView.getStatValue(homeStats, "distance")?.div(1000)) }
    val awayTotalDistance = remember(awayStats) { mutableStateOf<Float?>(StatsListView.getStatValue(awayStats, "distance")?.div(1000)) }
    // These unscaled values, not the remembered totals above, are what the bars show, and they are
    // read again on every recomposition.
    val homeDistance = StatsListView.getStatValue(homeStats, "distance")
    val awayDistance = StatsListView.getStatValue(awayStats, "distance")
    val homeTopSpeed = StatsListView.getStatValue(homeStats, "topSpeed")
    val awayTopSpeed = StatsListView.getStatValue(awayStats, "topSpeed")
    val homeGamesPlayed = StatsListView.getStatValue(homeStats, "gamesPlayed")
    val awayGamesPlayed = StatsListView.getStatValue(awayStats, "gamesPlayed")
    val homeTotalPasses = StatsListView.getStatValue(homeStats, "totalPasses")
    val awayTotalPasses = StatsListView.getStatValue(awayStats, "totalPasses")
    val homeTotalPassesCompleted = StatsListView.getStatValue(homeStats, "totalSuccessfulPasses")
    val awayTotalPassesCompleted = StatsListView.getStatValue(awayStats, "totalSuccessfulPasses")

    // Because && binds tighter than ||, each line is one pair that needs both sides, and any
    // single passing pair is enough; for example, finite distances with missing speeds and passes
    // still show the section.
    if (isFiniteFloat(homeDistance) && isFiniteFloat(awayDistance) ||
        isFiniteFloat(homeTopSpeed) && isFiniteFloat(awayTopSpeed) ||
        isFiniteFloat(homeTotalPasses) && isFiniteFloat(awayTotalPasses) ||
        isFiniteFloat(homeTotalPassesCompleted) && isFiniteFloat(awayTotalPassesCompleted)) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(color = ThemeColors.background())
                .padding(AppTheme.spacing.d),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader(
                title = stringResource(id = R.string.performance_and_distribution),
                arrowRotation = getArrowRotationAgree(isExpanded),
                onClick = { isExpanded = !isExpanded}
            )

            // Assigning targetState on every recomposition keeps the animation target in step with
            // the flag, so a header click starts the expand or collapse transition.
            val transitionState = getTransitionState(isExpanded)
            transitionState.targetState = isExpanded

            AnimatedVisibility(
                visibleState = transitionState,
                enter = getEnterTransition(),
                exit = getExitTransition()
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.spacing.b),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The per-match distance uses the scaled total from the remembered state, and
                    // the zero check turns a division by zero into null. For example, a total of
                    // 105 over 3 games gives 35.
                    val summarizedHomeTotalDistance : Float? =
                        if (isFiniteFloat(homeTotalDistance.value) && isFiniteFloat(homeGamesPlayed) && homeGamesPlayed != 0f)
                            homeTotalDistance.value?.div(homeGamesPlayed!!)
                        else null
                    val summarizedAwayTotalDistance : Float? =
                        if (isFiniteFloat(awayTotalDistance.value) && isFiniteFloat(awayGamesPlayed) && awayGamesPlayed != 0f)
                            awayTotalDistance.value?.div(awayGamesPlayed!!)
                        else null
                    DisplayBarStat(
                        unit = StatUnit.DISTANCE,
                        titleRes = R.string.distance_covered,
                        leftValue = homeDistance,
                        rightValue = awayDistance,
                        leftLabelRes = R.string.per_match,
                        rightLabelRes = R.string.per_match,
                        leftSecondary = summarizedHomeTotalDistance,
                        rightSecondary = summarizedAwayTotalDistance,
                        colors = colors
                    )
                    // Top speed has no per-match figure, so no labels or secondary values are
                    // passed.
                    DisplayBarStat(
                        titleRes = R.string.maximum_speed,
                        leftValue = homeTopSpeed,
                        rightValue = awayTopSpeed,
                        unit = StatUnit.SPEED,
                        colors = colors
                    )
                    // The pie needs all four counts because both the percentages and the slice
                    // split are built from them; the !! operators below rely on this check having
                    // passed.
                    if (isFiniteFloat(homeTotalPasses) && isFiniteFloat(awayTotalPasses) &&
                        isFiniteFloat(homeTotalPassesCompleted) && isFiniteFloat(awayTotalPassesCompleted))
                    {
                        Spacer(modifier = Modifier.height(AppTheme.spacing.f))
                        // Each side's slices are completed passes and the remainder, so 400 passes
                        // with 340 completed give slices of 340 and 60. When parseHexColor returns
                        // null, that side falls back to the theme scheme color, and the second
                        // slice always uses the accent color.
                        PieChartStatsComparator.StatsComparison(
                            title = stringResource(R.string.passes),
                            leftValue = percentOf(homeTotalPassesCompleted!!, homeTotalPasses!!),
                            rightValue = percentOf(awayTotalPassesCompleted!!, awayTotalPasses!!),
                            leftName = stringResource(R.string.accuracy),
                            rightName = stringResource(R.string.accuracy),
                            leftBars = listOf(homeTotalPassesCompleted, homeTotalPasses - homeTotalPassesCompleted),
                            rightBars = listOf(awayTotalPassesCompleted, awayTotalPasses - awayTotalPassesCompleted),
                            leftColors = listOf(parseHexColor(colors.first) ?: AppTheme.colors.colorScheme.a,
                                ThemeColors.accent()),
                            rightColors = listOf(parseHexColor(colors.second) ?: AppTheme.colors.colorScheme.b,
                                ThemeColors.accent())
                        )
                    }
                    // Per-match pass figures go through safeDivide with games played, unlike the
                    // distance average, which has its own finite and zero checks.
                    DisplayBarStat(
                        titleRes = R.string.total_passes,
                        leftValue = homeTotalPasses,
                        rightValue = awayTotalPasses,
                        leftLabelRes = R.string.per_match,
                        rightLabelRes = R.string.per_match,
                        leftSecondary = safeDivide(homeTotalPasses, homeGamesPlayed),
                        rightSecondary = safeDivide(awayTotalPasses, awayGamesPlayed),
                        colors = colors
                    )
                    DisplayBarStat(
                        titleRes = R.string.total_passes_completed,
                        leftValue = homeTotalPassesCompleted,
                        rightValue = awayTotalPassesCompleted,
                        leftLabelRes = R.string.per_match,
                        rightLabelRes = R.string.per_match,
                        leftSecondary = safeDivide(homeTotalPassesCompleted, homeGamesPlayed),
                        rightSecondary = safeDivide(awayTotalPassesCompleted, awayGamesPlayed),
                        colors = colors
                    )
                    // This bottom space sits inside the animated column, so it appears and
                    // disappears with the content.
                    Spacer(modifier = Modifier.height(AppTheme.spacing.d))
                }
            }
        }
    }
}
