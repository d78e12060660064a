/*
 * Renders a collapsible section that compares home and away team participation stats: games
 * played, wins, losses and draws as bar rows, and possession as a pie comparison. Each stat is
 * read once by string key through StatsListView.getStatValue and held in remember without keys, so
 * later changes to homeStats or awayStats are not re-read while this composable stays in
 * composition. Clicking the header flips one boolean, which drives both the arrow rotation and the
 * AnimatedVisibility state. Nothing is emitted unless at least one stat is finite for both teams.
 */
package renmevia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import stats.animation.getArrowRotationAgree
import stats.animation.getEnterTransition
import stats.animation.getExitTransition
import stats.animation.getTransitionState
import com.weldaria.maker.common.R
import common.neutralColor
import app.ui.components.SectionHeader
import app.content.isFiniteFloat
import app.format.parseHexColor
import app.gamedetail.stats.StatsListView
import app.ui.piechart.PieChartStatsComparator.StatsComparison
import app.ui.stats.DisplayBarStat
import app.theme.AppTheme
import ads.ui.ThemeColors

@Composable
fun RenmeViaGeneralParticipationDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String>
) {
    // Starts expanded, and is the single flag the header click toggles; the arrow and the animated
    // body both read it, so they always agree.
    val showContent = remember { mutableStateOf(true) }
    // Each value is later checked with isFiniteFloat, both in the outer visibility test and before
    // possession is unwrapped.
    val homeGamesPlayed = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "gamesPlayed")) }
    val awayGamesPlayed = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "gamesPlayed")) }
    val homeWon = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "won")) }
    val awayWon = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "won")) }
    val homeLost = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "lost")) }
    val awayLost = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "lost")) }
    val homeDrawn = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "drawn")) }
    val awayDrawn = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "drawn")) }
    val homePossession = remember { mutableStateOf(StatsListView.getStatValue(homeStats, "possession")) }
    val awayPossession = remember { mutableStateOf(StatsListView.getStatValue(awayStats, "possession")) }

    // The section is shown only when at least one stat is available for both teams
    if (homeGamesPlayed.value.isFiniteFloat() && awayGamesPlayed.value.isFiniteFloat() ||
        homeWon.value.isFiniteFloat() && awayWon.value.isFiniteFloat() ||
        homeLost.value.isFiniteFloat() && awayLost.value.isFiniteFloat() ||
        homeDrawn.value.isFiniteFloat() && awayDrawn.value.isFiniteFloat() ||
        homePossession.value.isFiniteFloat() && awayPossession.value.isFiniteFloat()
    ) {
        // The whole card, including its header, exists only when the check above passes, so a team
        // pair with no usable data shows no empty section.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(ThemeColors.surface)
                .padding(AppTheme.dimens.medium)
        ) {
            SectionHeader(
                title = stringResource(R.string.general_participation),
                arrowRotation = getArrowRotationAgree(showContent.value),
                onClick = {
                    showContent.value = !showContent.value
                }
            )

            // Assigning targetState on every recomposition keeps the enter and exit animation in
            // step with showContent after each header click.
            val transitionState = getTransitionState(showContent.value)
            transitionState.targetState = showContent.value

            AnimatedVisibility(
                visibleState = transitionState,
                enter = getEnterTransition(),
                exit = getExitTransition(),
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.small)
                ) {

                    // The four bar rows are drawn regardless of whether their own pair passed the
                    // outer check; only possession has a separate guard below.
                    DisplayBarStat(
                        titleRes = R.string.matches_played,
                        leftValue = homeGamesPlayed.value,
                        rightValue = awayGamesPlayed.value,
                        colors = colors
                    )

                    DisplayBarStat(
                        titleRes = R.string.cp_matches_won,
                        leftValue = homeWon.value,
                        rightValue = awayWon.value,
                        colors = colors
                    )

                    DisplayBarStat(
                        titleRes = R.string.cp_matches_lost,
                        leftValue = homeLost.value,
                        rightValue = awayLost.value,
                        colors = colors
                    )


                    DisplayBarStat(
                        titleRes = R.string.cp_matches_drawn,
                        leftValue = homeDrawn.value,
                        rightValue = awayDrawn.value,
                        colors = colors
                    )

                    // Possession needs its own guard because its values are unwrapped with !! and
                    // used in arithmetic for the pie slices.
                    if(homePossession.value.isFiniteFloat() && awayPossession.value.isFiniteFloat()){


                        StatsComparison(
                            modifier = Modifier.padding(top = AppTheme.dimens.large),
                            title = stringResource(R.string.possession),
                            leftValue = homePossession.value!!,
                            leftName = stringResource(R.string.possession).lowercase(),
                            rightValue = awayPossession.value!!,
                            rightName = stringResource(R.string.possession).lowercase(),
                            leftBars = listOf(homePossession.value!!, 100f - homePossession.value!!),
                            rightBars = listOf(awayPossession.value!!, 100f - awayPossession.value!!),
                            leftColors = listOf(
                                parseHexColor(colors.first) ?: AppTheme.colors.chart.primary,
                                neutralColor()
                            ),
                            rightColors = listOf(
                                parseHexColor(colors.second) ?: AppTheme.colors.chart.secondary,
                                neutralColor()
                            )
                        )

                    }

                    // Sits inside the animated column, so this bottom gap collapses together with
                    // the content.
                    Spacer(Modifier.height(AppTheme.dimens.medium))
                }
            }

        }
    }
}
