/*
 * Draws a collapsible comparison of two teams' attacking figures with Jetpack Compose. Each figure
 * is pulled out of the untyped home and away stats objects by key through
 * StatsListView.getStatValue and held in remembered state. isFiniteFloat then decides whether
 * anything is drawn at all. When the section shows, a header toggles an expanded flag that drives
 * an animated body of bar comparisons for goals, penalty goals, penalties taken, total shots and
 * shots on target. A shooting pie chart is added when both shot figures are finite for both teams,
 * and the colors pair supplies one hex color string per side.
 */
package renmevia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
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
import androidx.media3.common.h_2

import com.weldaria.maker.common.R

import app.content.isFiniteFloat
import app.content.percentOf
import app.content.safeDivide
import app.gamedetail.stats.StatsListView
import app.format.parseHexColor
import app.theme.AppTheme
import app.ui.components.SectionHeader
import app.ui.piechart.PieChartStatsComparator
import app.ui.stats.DisplayBarStat
import ads.ui.ThemeColors
import stats.animation.getArrowRotationAgree
import stats.animation.getEnterTransition
import stats.animation.getExitTransition
import stats.animation.getTransitionState

/**
 * homeStats and awayStats are typed Any and are only handed to getStatValue. colors holds the home
 * color first and the away color second, and either may be null.
 */
@Composable
fun drawOffensiveStats(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String?, String?>
) {
    // Starts collapsed. remember keeps the flag across recompositions, but it goes back to false
    // if this composable leaves composition and later returns.
    var expanded by remember { mutableStateOf(false) }

    // Each figure is looked up once, when this call first enters composition, and is then held
    // across recompositions. The remember blocks take no keys, so later changes to homeStats or
    // awayStats do not re-run these lookups.
    val goalsPerHomeTeam = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "goals")) }
    val goalsPerAwayTeam = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "goals")) }

    val goalsPenaltyPerHomeTeam = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "penaltyGoals")) }
    val goalsPenaltyPerAwayTeam = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "penaltyGoals")) }

    // Games played are used only as divisors for the per-match secondary values and play no part
    // in the visibility test below.
    val homeGamesPlayedPerHomeTeam = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "gamesPlayed")) }
    val awayGamesPlayedPerAwayTeam = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "gamesPlayed")) }

    val penaltyReceivedPerHomeTeam = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "penaltiesTaken")) }
    val penaltyReceivedPerAwayTeam = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "penaltiesTaken")) }

    val totalShotsPerHomeTeam = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "totalShots")) }
    val totalShotsPerAwayTeam = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "totalShots")) }

    val shotsInGoalPerHomeTeam = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "shotsOnTarget")) }
    val shotsInGoalPerAwayTeam = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "shotsOnTarget")) }

    // The whole section, header included, is drawn only if at least one of the five figures is
    // finite for both teams. For example, if goals are finite for home but missing for away and
    // every other pair also fails, nothing is drawn.
    if (
        (goalsPerHomeTeam.value.isFiniteFloat() && goalsPerAwayTeam.value.isFiniteFloat()) ||
        (goalsPenaltyPerHomeTeam.value.isFiniteFloat() && goalsPenaltyPerAwayTeam.value.isFiniteFloat()) ||
        (penaltyReceivedPerHomeTeam.value.isFiniteFloat() && penaltyReceivedPerAwayTeam.value.isFiniteFloat()) ||
        (totalShotsPerHomeTeam.value.isFiniteFloat() && totalShotsPerAwayTeam.value.isFiniteFloat()) ||
        (shotsInGoalPerHomeTeam.value.isFiniteFloat() && shotsInGoalPerAwayTeam.value.isFiniteFloat())
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(ThemeColors.backgroundColor())
                .padding(AppTheme.getDimens().small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A click flips expanded, which recomposes this function and updates both the arrow
            // rotation and the transition target below.
            SectionHeader(
                title = stringResource(R.string.offensive),
                arrowRotation = getArrowRotationAgree(expanded),
                onClick = { expanded = !expanded }
            )
            val visibleState: MutableTransitionState<Boolean> = getTransitionState(expanded)
            // Setting targetState on every recomposition makes AnimatedVisibility animate from the
            // state's current value toward expanded, playing the enter transition on opening and
            // the exit transition on closing.
            visibleState.targetState = expanded
            AnimatedVisibility(
                visibleState = visibleState,
                enter = getEnterTransition(),
                exit = getExitTransition()
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = AppTheme.getDimens().medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The main value is the raw total, and the secondary value is safeDivide of
                    // that total by games played, for example 30 goals over 15 games. A null side
                    // color becomes an empty string for the bar.
                    DisplayBarStat(
                        titleRes = R.string.goals_scored,
                        leftLabelRes = R.string.per_match,
                        rightLabelRes = R.string.per_match,
                        leftValue = goalsPerHomeTeam.value,
                        rightValue = goalsPerAwayTeam.value,
                        leftSecondary = safeDivide(goalsPerHomeTeam.value, homeGamesPlayedPerHomeTeam.value),
                        rightSecondary = safeDivide(goalsPerAwayTeam.value, awayGamesPlayedPerAwayTeam.value),
                        colors = colors.first.orEmpty() to colors.second.orEmpty()
                    )

                    // Penalty figures have no per-match line and are drawn whenever the body is
                    // expanded, even when this pair did not pass the finite test above.
                    DisplayBarStat(
                        titleRes = R.string.penalty_goals_scored,
                        leftValue = goalsPenaltyPerHomeTeam.value,
                        rightValue = goalsPenaltyPerAwayTeam.value,
                        colors = colors.first.orEmpty() to colors.second.orEmpty()
                    )

                    DisplayBarStat(
                        titleRes = R.string.penalties_received,
                        leftValue = penaltyReceivedPerHomeTeam.value,
                        rightValue = penaltyReceivedPerAwayTeam.value,
                        colors = colors.first.orEmpty() to colors.second.orEmpty()
                    )

                    // The pie chart needs all four shot figures, and the !! dereferences inside
                    // this block rely on these four checks. For example, 12 total shots with 5 on
                    // target gives home bars of 5 and 7.
                    if (totalShotsPerHomeTeam.value.isFiniteFloat() &&
                        totalShotsPerAwayTeam.value.isFiniteFloat() &&
                        shotsInGoalPerHomeTeam.value.isFiniteFloat() &&
                        shotsInGoalPerAwayTeam.value.isFiniteFloat()
                    ) {
                        // Shots on target versus the remaining shots, per team
                        val homeData = listOf(
                            shotsInGoalPerHomeTeam.value!!,
                            totalShotsPerHomeTeam.value!! - shotsInGoalPerHomeTeam.value!!
                        )
                        // The away side is split the same way, so 9 total with 9 on target gives 9
                        // and 0. The split assumes that shots on target do not exceed total shots.
                        val awayData = listOf(
                            shotsInGoalPerAwayTeam.value!!,
                            totalShotsPerAwayTeam.value!! - shotsInGoalPerAwayTeam.value!!
                        )

                        // The first slice uses the side's parsed hex color. It falls back to the
                        // theme's primary text color when the string is null or parseHexColor
                        // yields null. The second slice color comes from h_2.e().
                        val homeColors = listOf(
                            colors.first?.parseHexColor()
                                ?: AppTheme.getColors().text.primary,
                            h_2.e()
                        )
                        // The away side falls back to the theme's secondary text color instead of
                        // the primary one. Its second slice shares h_2.e() with the home side.
                        val awayColors = listOf(
                            colors.second?.parseHexColor()
                                ?: AppTheme.getColors().text.secondary,
                            h_2.e()
                        )

                        // Each side's headline value is percentOf(on target, total), shown under
                        // the accuracy label. The bar lists and color lists line up slice by
                        // slice: on target first, the rest second.
                        PieChartStatsComparator.StatsComparison(
                            modifier = Modifier.padding(top = AppTheme.getDimens().large),
                            title = stringResource(R.string.shooting),
                            leftValue = percentOf(shotsInGoalPerHomeTeam.value!!, totalShotsPerHomeTeam.value!!),
                            leftName = stringResource(R.string.accuracy),
                            rightValue = percentOf(shotsInGoalPerAwayTeam.value!!, totalShotsPerAwayTeam.value!!),
                            rightName = stringResource(R.string.accuracy),
                            leftBars = homeData,
                            rightBars = awayData,
                            leftColors = homeColors,
                            rightColors = awayColors
                        )
                    }

                    // Total shots and shots on target still get their own bars after the pie
                    // chart, with per-match secondary values computed the same way as for goals.
                    DisplayBarStat(
                        titleRes = R.string.cp_total_shots,
                        leftLabelRes = R.string.per_match,
                        rightLabelRes = R.string.per_match,
                        leftValue = totalShotsPerHomeTeam.value,
                        rightValue = totalShotsPerAwayTeam.value,
                        leftSecondary = safeDivide(totalShotsPerHomeTeam.value, homeGamesPlayedPerHomeTeam.value),
                        rightSecondary = safeDivide(totalShotsPerAwayTeam.value, awayGamesPlayedPerAwayTeam.value),
                        colors = colors.first.orEmpty() to colors.second.orEmpty()
                    )

                    // Shots on target are divided by the same games-played figure as total shots,
                    // so the two per-match lines can be compared directly.
                    DisplayBarStat(
                        titleRes = R.string.shots_on_goal,
                        leftLabelRes = R.string.per_match,
                        rightLabelRes = R.string.per_match,
                        leftValue = shotsInGoalPerHomeTeam.value,
                        rightValue = shotsInGoalPerAwayTeam.value,
                        leftSecondary = safeDivide(shotsInGoalPerHomeTeam.value, homeGamesPlayedPerHomeTeam.value),
                        rightSecondary = safeDivide(shotsInGoalPerAwayTeam.value, awayGamesPlayedPerAwayTeam.value),
                        colors = colors.first.orEmpty() to colors.second.orEmpty()
                    )
                    // A small trailing gap ends the animated body, so it collapses and expands
                    // together with the bars.
                    Spacer(modifier = Modifier.height(AppTheme.getDimens().small))
                }
            }
        }
    }
}
