/*
 * Renders a collapsible defensive-stats section that compares home and away values, read by key
 * from two untyped stat objects through StatsListView.getStatValue. The section is drawn only if
 * at least one metric has a finite value on both sides; otherwise the function returns before
 * emitting anything. A header click flips the remembered agree flag, which both rotates the header
 * arrow and drives the AnimatedVisibility that shows the body. The body lists one DisplayBarStat
 * row per metric and adds per-match figures by dividing by games played. A tackles or duels
 * success comparison is inserted only when all four of that group's values are finite.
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
import androidx.media3.common.h_2
import com.weldaria.maker.common.R
import ads.ui.ThemeColors
import app.content.isFiniteFloat
import app.content.percentOf
import app.content.safeDivide
import app.format.parseHexColor
import app.gamedetail.stats.StatsListView
import app.theme.AppTheme
import app.ui.components.SectionHeader
import app.ui.piechart.PieChartStatsComparator.StatsComparison
import app.ui.stats.DisplayBarStat
import stats.animation.getArrowRotationAgree
import stats.animation.getEnterTransition
import stats.animation.getExitTransition
import stats.animation.getTransitionState

/**
 * colors holds the home hex color first and the away one second; it is passed to every bar row and
 * parsed again for the comparison charts.
 */
@Composable
fun DefensiveStatsDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String>,
) {
    // The section starts collapsed; remember keeps the flag across recompositions but not once the
    // composable leaves the composition.
    var agree by remember { mutableStateOf(false) }

    // Key metric values retained for empty-state checks and inline visualizations
    val recoveriesHome = StatsListView.getStatValue(homeStats, "recoveries")
    val recoveriesAway = StatsListView.getStatValue(awayStats, "recoveries")
    // Games played is never tested for the empty state; it only serves as the denominator for the
    // per-match secondary values.
    val gamesPlayedHome = StatsListView.getStatValue(homeStats, "gamesPlayed")
    val gamesPlayedAway = StatsListView.getStatValue(awayStats, "gamesPlayed")
    val totalClearancesHome = StatsListView.getStatValue(homeStats, "totalClearances")
    val totalClearancesAway = StatsListView.getStatValue(awayStats, "totalClearances")
    val totalInterceptionsHome = StatsListView.getStatValue(homeStats, "interceptions")
    val totalInterceptionsAway = StatsListView.getStatValue(awayStats, "interceptions")
    val blocksHome = StatsListView.getStatValue(homeStats, "blocks")
    val blocksAway = StatsListView.getStatValue(awayStats, "blocks")
    // The key is passed exactly as spelled here, so it must match the key the stat objects use or
    // the lookup will not find the value.
    val lossesHome = StatsListView.getStatValue(homeStats, "totalLossesofPossession")
    val lossesAway = StatsListView.getStatValue(awayStats, "totalLossesofPossession")
    val tacklesHome = StatsListView.getStatValue(homeStats, "totalTackles")
    val tacklesAway = StatsListView.getStatValue(awayStats, "totalTackles")
    val tacklesWonHome = StatsListView.getStatValue(homeStats, "tacklesWon")
    val tacklesWonAway = StatsListView.getStatValue(awayStats, "tacklesWon")
    val duelsHome = StatsListView.getStatValue(homeStats, "duels")
    val duelsAway = StatsListView.getStatValue(awayStats, "duels")
    val duelsWonHome = StatsListView.getStatValue(homeStats, "duelsWon")
    val duelsWonAway = StatsListView.getStatValue(awayStats, "duelsWon")

    // A metric counts only when both sides are finite: home blocks finite but away blocks missing
    // adds nothing, and if every pair fails the section is hidden.
    val hasData =
        (recoveriesHome.isFiniteFloat() && recoveriesAway.isFiniteFloat()) ||
            (totalClearancesHome.isFiniteFloat() && totalClearancesAway.isFiniteFloat()) ||
            (totalInterceptionsHome.isFiniteFloat() && totalInterceptionsAway.isFiniteFloat()) ||
            (blocksHome.isFiniteFloat() && blocksAway.isFiniteFloat()) ||
            (lossesHome.isFiniteFloat() && lossesAway.isFiniteFloat()) ||
            (tacklesHome.isFiniteFloat() && tacklesAway.isFiniteFloat()) ||
            (tacklesWonHome.isFiniteFloat() && tacklesWonAway.isFiniteFloat()) ||
            (duelsHome.isFiniteFloat() && duelsAway.isFiniteFloat()) ||
            (duelsWonHome.isFiniteFloat() && duelsWonAway.isFiniteFloat())

    // No header is emitted on this path, so an all-empty section takes no space instead of showing
    // a header with nothing to expand.
    if (!hasData) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ThemeColors.surface)
            .padding(all = AppTheme.spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            title = stringResource(id = R.string.defensive),
            arrowRotation = getArrowRotationAgree(agree = agree),
            onClick = { agree = !agree },
        )
        // Setting targetState on every recomposition keeps the visibility animation heading toward
        // the current agree value after each header click.
        val transitionState = getTransitionState(agree = agree).apply { targetState = agree }
        AnimatedVisibility(
            visibleState = transitionState,
            enter = getEnterTransition(),
            exit = getExitTransition(),
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.medium,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The per-match figure is recoveries divided by games played: 30 recoveries over
                // 10 games gives 3. Zero or missing denominators are left to safeDivide.
                DisplayBarStat(
                    titleRes = R.string.recoveries,
                    leftLabelRes = R.string.per_match,
                    rightLabelRes = R.string.per_match,
                    leftValue = recoveriesHome,
                    rightValue = recoveriesAway,
                    leftSecondary = safeDivide(numerator = recoveriesHome, denominator = gamesPlayedHome),
                    rightSecondary = safeDivide(numerator = recoveriesAway, denominator = gamesPlayedAway),
                    colors = colors,
                )
                // Clearances, interceptions, blocks and losses show only the raw totals, with no
                // per-match label or secondary value.
                DisplayBarStat(
                    titleRes = R.string.clearances,
                    leftValue = totalClearancesHome,
                    rightValue = totalClearancesAway,
                    colors = colors,
                )
                DisplayBarStat(
                    titleRes = R.string.interceptions,
                    leftValue = totalInterceptionsHome,
                    rightValue = totalInterceptionsAway,
                    colors = colors,
                )
                DisplayBarStat(
                    titleRes = R.string.blocks,
                    leftValue = blocksHome,
                    rightValue = blocksAway,
                    colors = colors,
                )
                DisplayBarStat(
                    titleRes = R.string.losses,
                    leftValue = lossesHome,
                    rightValue = lossesAway,
                    colors = colors,
                )
                // All four tackle values must be finite; otherwise the comparison and its spacer
                // are skipped, while the total and won rows below still render.
                if (tacklesHome.isFiniteFloat() && tacklesAway.isFiniteFloat() &&
                    tacklesWonHome.isFiniteFloat() && tacklesWonAway.isFiniteFloat()
                ) {
                    Spacer(modifier = Modifier.height(height = AppTheme.spacing.large))
                    // Tackles success comparison.
                    val unit3 = stringResource(id = R.string.tackles)
                    // The !! assertions throw on null; past them Kotlin smart-casts tacklesWonHome
                    // and tacklesHome to non-null, which lets the subtraction below use them
                    // directly.
                    val value = percentOf(value = tacklesWonHome!!, total = tacklesHome!!)
                    val unit4 = stringResource(id = R.string.success)
                    val value2 = percentOf(value = tacklesWonAway!!, total = tacklesAway!!)
                    val unit5 = stringResource(id = R.string.success)
                    // Splits each side's tackles into won and not won: 12 tackles with 9 won gives
                    // [9, 3].
                    val homeDataPoints = listOf(tacklesWonHome, tacklesHome - tacklesWonHome)
                    val awayDataPoints = listOf(tacklesWonAway, tacklesAway - tacklesWonAway)
                    // A team color that parseHexColor cannot read falls back to the palette's
                    // primary for home and secondary for away, so the two sides still differ.
                    val homeColors = listOf(
                        parseHexColor(hexColor = colors.first) ?: AppTheme.colors.chartPalette().primary,
                        h_2.e(),
                    )
                    val awayColors = listOf(
                        parseHexColor(hexColor = colors.second) ?: AppTheme.colors.chartPalette().secondary,
                        h_2.e(),
                    )
                    StatsComparison(
                        title = unit3,
                        leftValue = value,
                        leftName = unit4,
                        rightValue = value2,
                        rightName = unit5,
                        leftBars = homeDataPoints,
                        rightBars = awayDataPoints,
                        leftColors = homeColors,
                        rightColors = awayColors,
                    )
                }
                // This row renders whether or not the comparison above was shown; the per-match
                // value is total tackles divided by games played.
                DisplayBarStat(
                    titleRes = R.string.total_tackles,
                    rightLabelRes = R.string.per_match,
                    leftLabelRes = R.string.per_match,
                    leftValue = tacklesHome,
                    rightValue = tacklesAway,
                    leftSecondary = safeDivide(numerator = tacklesHome, denominator = gamesPlayedHome),
                    rightSecondary = safeDivide(numerator = tacklesAway, denominator = gamesPlayedAway),
                    colors = colors,
                )
                DisplayBarStat(
                    titleRes = R.string.tackles_won,
                    rightLabelRes = R.string.per_match,
                    leftLabelRes = R.string.per_match,
                    leftValue = tacklesWonHome,
                    rightValue = tacklesWonAway,
                    leftSecondary = safeDivide(numerator = tacklesWonHome, denominator = gamesPlayedHome),
                    rightSecondary = safeDivide(numerator = tacklesWonAway, denominator = gamesPlayedAway),
                    colors = colors,
                )
                // Uses the same gate as tackles: all four duel values must be finite for the duel
                // comparison to appear.
                if (duelsHome.isFiniteFloat() && duelsAway.isFiniteFloat() &&
                    duelsWonHome.isFiniteFloat() && duelsWonAway.isFiniteFloat()
                ) {
                    Spacer(modifier = Modifier.height(height = AppTheme.spacing.large))
                    // Duels success comparison.
                    val unit7 = stringResource(id = R.string.duels)
                    // As with tackles, these !! assertions smart-cast the duel values so the
                    // subtraction lines below can use them without further checks.
                    val value5 = percentOf(value = duelsWonHome!!, total = duelsHome!!)
                    val unit8 = stringResource(id = R.string.success)
                    val value6 = percentOf(value = duelsWonAway!!, total = duelsAway!!)
                    val unit9 = stringResource(id = R.string.success)
                    // For 40 duels with 22 won, the home bars are [22, 18].
                    val homeDataPoints5 = listOf(duelsWonHome, duelsHome - duelsWonHome)
                    val awayDataPoints5 = listOf(duelsWonAway, duelsAway - duelsWonAway)
                    val homeColors5 = listOf(
                        parseHexColor(hexColor = colors.first) ?: AppTheme.colors.chartPalette().primary,
                        h_2.e(),
                    )
                    val awayColors5 = listOf(
                        parseHexColor(hexColor = colors.second) ?: AppTheme.colors.chartPalette().secondary,
                        h_2.e(),
                    )
                    StatsComparison(
                        title = unit7,
                        leftValue = value5,
                        leftName = unit8,
                        rightValue = value6,
                        rightName = unit9,
                        leftBars = homeDataPoints5,
                        rightBars = awayDataPoints5,
                        leftColors = homeColors5,
                        rightColors = awayColors5,
                    )
                }
                // Per-match duels is duels divided by games played: 40 duels in 8 games gives 5.
                DisplayBarStat(
                    titleRes = R.string.total_duels,
                    rightLabelRes = R.string.per_match,
                    leftLabelRes = R.string.per_match,
                    leftValue = duelsHome,
                    rightValue = duelsAway,
                    leftSecondary = safeDivide(numerator = duelsHome, denominator = gamesPlayedHome),
                    rightSecondary = safeDivide(numerator = duelsAway, denominator = gamesPlayedAway),
                    colors = colors,
                )
                // Duels won uses the same games-played denominator as total duels, so the two
                // per-match figures are directly comparable.
                DisplayBarStat(
                    titleRes = R.string.duels_won,
                    rightLabelRes = R.string.per_match,
                    leftLabelRes = R.string.per_match,
                    leftValue = duelsWonHome,
                    rightValue = duelsWonAway,
                    leftSecondary = safeDivide(numerator = duelsWonHome, denominator = gamesPlayedHome),
                    rightSecondary = safeDivide(numerator = duelsWonAway, denominator = gamesPlayedAway),
                    colors = colors,
                )
                // The gap sits inside the animated body, so it collapses together with the rows.
                Spacer(modifier = Modifier.height(height = AppTheme.spacing.small))
            }
        }
    }
}
