/*
 * Builds a collapsible offensive-statistics section that compares a home stats object and an away
 * stats object side by side. Each stat is read up front through StatsListView.getStatValue, and
 * the section draws nothing when no usable pair exists. Otherwise a header click toggles a
 * remembered expanded flag. That flag drives both the header arrow rotation and an animated body
 * of bar rows and two split comparisons, one for shots on target against missed and one for
 * successful against unsuccessful dribbles. getTotalDribbles supplies the dribble totals.
 */
package app.stats.defensive

import ads.ui.ThemeColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.h_2
import app.content.isFiniteFloat
import app.content.percentOf
import app.content.safeDivide
import app.format.parseHexColor
import app.gamedetail.stats.StatsListView
import app.theme.AppTheme
import app.ui.components.SectionHeader
import app.ui.piechart.PieChartStatsComparator.StatsComparison
import app.ui.stats.StatUnit
import app.ui.stats.DisplayBarStat
import com.weldaria.maker.common.R
import stats.animation.getArrowRotationAgree
import stats.animation.getEnterTransition
import stats.animation.getExitTransition
import stats.animation.getTransitionState

/**
 * Both stats objects are untyped and only passed on to getStatValue. The second colour may be
 * null, and each row receives it through orEmpty together with the first colour.
 */
@Composable
internal fun PlayersStatsOffensiveDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String?>
) {
    // The section starts collapsed. remember keeps the flag across recompositions but not across a
    // recreated composition.
    var expanded by remember { mutableStateOf(value = false) }

    // These lookups return nullable floats. Each pair is later checked or passed as it is, so a
    // missing stat reaches a row as null.
    val homeGoals = StatsListView.getStatValue(homeStats, "goals")
    val awayGoals = StatsListView.getStatValue(awayStats, "goals")
    val homeGP = StatsListView.getStatValue(homeStats, "gamesPlayed")
    val awayGP = StatsListView.getStatValue(awayStats, "gamesPlayed")
    
    val homePenaltyGoals = StatsListView.getStatValue(homeStats, "penaltyGoals")
    val awayPenaltyGoals = StatsListView.getStatValue(awayStats, "penaltyGoals")
    
    val homeTotalShots = StatsListView.getStatValue(homeStats, "totalShots")
    val awayTotalShots = StatsListView.getStatValue(awayStats, "totalShots")
    
    val homeAssists = StatsListView.getStatValue(homeStats, "goalAssists")
    val awayAssists = StatsListView.getStatValue(awayStats, "goalAssists")
    
    val homePasses = StatsListView.getStatValue(homeStats, "totalPasses")
    val awayPasses = StatsListView.getStatValue(awayStats, "totalPasses")
    
    val homeShotsOnGoal = StatsListView.getStatValue(homeStats, "shotsOnTarget")
    val awayShotsOnGoal = StatsListView.getStatValue(awayStats, "shotsOnTarget")
    
    // Unlike the lookups above, these totals are never null, because getTotalDribbles counts
    // missing parts as zero.
    val homeTotalDribbles = getTotalDribbles(homeStats)
    val awayTotalDribbles = getTotalDribbles(awayStats)
    
    val homeSuccessfulDribbles = StatsListView.getStatValue(homeStats, "successfulDribbles")
    val awaySuccessfulDribbles = StatsListView.getStatValue(awayStats, "successfulDribbles")

    // Games played on either side is enough on its own to show the section. Every other stat needs
    // finite values on both sides. Dribbles are tested through the successful counts only, not the
    // totals.
    val hasData = (isFiniteFloat(homeGoals) && isFiniteFloat(awayGoals)) ||
        isFiniteFloat(homeGP) || isFiniteFloat(awayGP) ||
        (isFiniteFloat(homePenaltyGoals) && isFiniteFloat(awayPenaltyGoals)) ||
        (isFiniteFloat(homeAssists) && isFiniteFloat(awayAssists)) ||
        (isFiniteFloat(homeTotalShots) && isFiniteFloat(awayTotalShots)) ||
        (isFiniteFloat(homePasses) && isFiniteFloat(awayPasses)) ||
        (isFiniteFloat(homeShotsOnGoal) && isFiniteFloat(awayShotsOnGoal)) ||
        (isFiniteFloat(homeSuccessfulDribbles) && isFiniteFloat(awaySuccessfulDribbles))

    // The composable returns before emitting any layout, so nothing, not even the header, takes
    // space when there is no data.
    if (!hasData) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ThemeColors.background())
            .padding(all = AppTheme.spacing.sectionPadding)
    ) {
        // The click only flips the flag. The resulting recomposition updates both the arrow
        // rotation and the visibility target below.
        SectionHeader(
            title = stringResource(R.string.offensive),
            arrowRotation = getArrowRotationAgree(expanded),
            onClick = {
                expanded = !expanded
            }
        )

        // The state object comes from getTransitionState. Its target is then set to the current
        // flag on every recomposition, so the body animates toward the header's open or closed
        // state.
        val transitionState = getTransitionState(expanded)
        transitionState.targetState = expanded

        AnimatedVisibility(
            visibleState = transitionState,
            modifier = Modifier,
            enter = getEnterTransition(),
            exit = getExitTransition()
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.spacing.contentPadding,
                        vertical = 0.dp
                    )
            ) {
                // The secondary value is goals divided by games played on the same side, shown
                // under the per-match label. For example, 30 goals in 15 games gives a secondary
                // value that safeDivide computes from 30 and 15.
                DisplayBarStat(
                    titleRes = R.string.goals_scored,
                    leftLabelRes = R.string.per_match,
                    rightLabelRes = R.string.per_match,
                    leftValue = homeGoals,
                    rightValue = awayGoals,
                    leftSecondary = safeDivide(homeGoals, homeGP),
                    rightSecondary = safeDivide(awayGoals, awayGP),
                    colors = colors.first to colors.second.orEmpty()
                )

                // Penalty goals have no per-match secondary, so only the raw values are compared.
                DisplayBarStat(
                    titleRes = R.string.penalty_goals_scored,
                    leftValue = homePenaltyGoals,
                    rightValue = awayPenaltyGoals,
                    colors = colors.first to colors.second.orEmpty()
                )

                // Efficiency compares goals with total shots and is drawn only when all four
                // values pass the check. If any is missing, the row is left out rather than shown
                // with a gap.
                if (isFiniteFloat(homeGoals) && isFiniteFloat(homeTotalShots) && isFiniteFloat(awayGoals) && isFiniteFloat(awayTotalShots)) {
                    val homeEfficiency = percentOf(homeGoals!!, homeTotalShots!!)
                    val awayEfficiency = percentOf(awayGoals!!, awayTotalShots!!)
                    DisplayBarStat(
                        titleRes = R.string.efficiency,
                        leftValue = homeEfficiency,
                        rightValue = awayEfficiency,
                        unit = StatUnit.PERCENTAGE,
                        colors = colors.first to colors.second.orEmpty()
                    )
                }

                // Assists follow the same per-match pattern as goals, each divided by the same
                // side's games played.
                DisplayBarStat(
                    titleRes = R.string.assists,
                    leftLabelRes = R.string.per_match,
                    rightLabelRes = R.string.per_match,
                    leftValue = homeAssists,
                    rightValue = awayAssists,
                    leftSecondary = safeDivide(homeAssists, homeGP),
                    rightSecondary = safeDivide(awayAssists, awayGP),
                    colors = colors.first to colors.second.orEmpty()
                )

                // The shooting split needs both shot counts on both sides. The spacer sits inside
                // the condition, so no extra gap appears when the split is skipped.
                if (isFiniteFloat(homeTotalShots) && isFiniteFloat(awayTotalShots) && isFiniteFloat(homeShotsOnGoal) && isFiniteFloat(awayShotsOnGoal)) {
                    Spacer(modifier = Modifier.height(AppTheme.spacing.groupGap))

                    // The missed count is derived as total shots minus shots on target. For
                    // example, 12 shots with 5 on target gives bars of 5 and 7.
                    val hShots = homeShotsOnGoal!!
                    val homeMissed = homeTotalShots!! - hShots
                    val aShots = awayShotsOnGoal!!
                    val awayMissed = awayTotalShots!! - aShots

                    // Each side's bars are on-target then missed, coloured by the parsed team
                    // colour and then h_2.e(). When parseHexColor yields null, the theme's home or
                    // away comparison colour is used instead.
                    StatsComparison(
                        title = stringResource(R.string.shooting),
                        leftValue = percentOf(hShots, homeTotalShots),
                        leftName = stringResource(R.string.accuracy),
                        rightValue = percentOf(aShots, awayTotalShots),
                        rightName = stringResource(R.string.accuracy),
                        leftBars = listOf(hShots, homeMissed),
                        rightBars = listOf(aShots, awayMissed),
                        leftColors = listOf(
                            parseHexColor(hexColor = colors.first) ?: AppTheme.colors.comparison().home,
                            h_2.e()
                        ),
                        rightColors = listOf(
                            parseHexColor(hexColor = colors.second.orEmpty()) ?: AppTheme.colors.comparison().away,
                            h_2.e()
                        )
                    )
                }

                // Total shots repeats the per-match pattern and is drawn even when the shooting
                // split above was skipped.
                DisplayBarStat(
                    titleRes = R.string.cp_total_shots,
                    leftLabelRes = R.string.per_match,
                    rightLabelRes = R.string.per_match,
                    leftValue = homeTotalShots,
                    rightValue = awayTotalShots,
                    leftSecondary = safeDivide(homeTotalShots, homeGP),
                    rightSecondary = safeDivide(awayTotalShots, awayGP),
                    colors = colors.first to colors.second.orEmpty()
                )

                DisplayBarStat(
                    titleRes = R.string.shots_on_goal,
                    leftLabelRes = R.string.per_match,
                    rightLabelRes = R.string.per_match,
                    leftValue = homeShotsOnGoal,
                    rightValue = awayShotsOnGoal,
                    leftSecondary = safeDivide(homeShotsOnGoal, homeGP),
                    rightSecondary = safeDivide(awayShotsOnGoal, awayGP),
                    colors = colors.first to colors.second.orEmpty()
                )

                // getTotalDribbles is called again here instead of reusing the totals computed at
                // the top. Its inputs are the same stats objects, so it returns the same values.
                if (isFiniteFloat(getTotalDribbles(homeStats)) && isFiniteFloat(getTotalDribbles(awayStats)) && isFiniteFloat(homeSuccessfulDribbles) && isFiniteFloat(awaySuccessfulDribbles)) {
                    Spacer(modifier = Modifier.height(AppTheme.spacing.groupGap))
                    val sDrib = homeSuccessfulDribbles!!
                    // Total minus successful gives back the unsuccessful count, or zero when that
                    // stat is missing. For example, 8 successful and 4 unsuccessful gives a total
                    // of 12 and bars of 8 and 4.
                    val homeUnsuccessful = homeTotalDribbles - sDrib
                    val aSDrib = awaySuccessfulDribbles!!
                    val awayUnsuccessful = awayTotalDribbles - aSDrib

                    // This mirrors the shooting split. Success is successful dribbles against the
                    // total, with the same colour fallback for each side.
                    StatsComparison(
                        title = stringResource(R.string.dribbles),
                        leftValue = percentOf(sDrib, homeTotalDribbles),
                        leftName = stringResource(R.string.success),
                        rightValue = percentOf(aSDrib, awayTotalDribbles),
                        rightName = stringResource(R.string.success),
                        leftBars = listOf(sDrib, homeUnsuccessful),
                        rightBars = listOf(aSDrib, awayUnsuccessful),
                        leftColors = listOf(
                            parseHexColor(hexColor = colors.first) ?: AppTheme.colors.comparison().home,
                            h_2.e()
                        ),
                        rightColors = listOf(
                            parseHexColor(hexColor = colors.second.orEmpty()) ?: AppTheme.colors.comparison().away,
                            h_2.e()
                        )
                    )
                }

                // Because the totals are never null, this row receives 0 rather than null on a
                // side where both dribble stats are missing.
                DisplayBarStat(
                    titleRes = R.string.total_dribbles,
                    leftLabelRes = R.string.per_match,
                    rightLabelRes = R.string.per_match,
                    leftValue = homeTotalDribbles,
                    rightValue = awayTotalDribbles,
                    leftSecondary = safeDivide(homeTotalDribbles, homeGP),
                    rightSecondary = safeDivide(awayTotalDribbles, awayGP),
                    colors = colors.first to colors.second.orEmpty()
                )

                // Completed dribbles uses the successful count directly, so this value can be null
                // when that stat is missing.
                DisplayBarStat(
                    titleRes = R.string.completed_dribbles,
                    leftLabelRes = R.string.per_match,
                    rightLabelRes = R.string.per_match,
                    leftValue = homeSuccessfulDribbles,
                    rightValue = awaySuccessfulDribbles,
                    leftSecondary = safeDivide(homeSuccessfulDribbles, homeGP),
                    rightSecondary = safeDivide(awaySuccessfulDribbles, awayGP),
                    colors = colors.first to colors.second.orEmpty()
                )
                // Bottom spacing inside the animated body, so it appears and disappears together
                // with the rows.
                Spacer(modifier = Modifier.height(AppTheme.spacing.sectionPadding))
            }
        }
    }
}

// Successful plus unsuccessful dribbles; a missing value counts as zero.
fun getTotalDribbles(stats: Any): Float {
    // A missing successful count becomes 0f, so the sum below can still be produced.
    val s = StatsListView.getStatValue(stats, "successfulDribbles") ?: 0f
    val u = StatsListView.getStatValue(stats, "unsuccessfulDribbles") ?: 0f
    // For example, successful 6 with unsuccessful missing returns 6.0. Both missing returns 0.0.
    return s + u
}
