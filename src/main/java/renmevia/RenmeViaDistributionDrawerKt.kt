/*
 * Renders a collapsible "distribution" section comparing home and away passing stats in Jetpack
 * Compose. Six values (games played, total passes, successful passes, one per team) are read once
 * from the stats objects and held in remembered state. A header toggles an expansion flag, and
 * that flag drives an animated reveal of the content. Inside, an accuracy comparison appears only
 * when all four pass values pass isFiniteFloat, while the two bar rows for totals and per-match
 * figures are always shown once the section itself is shown.
 */
package renmevia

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
import androidx.compose.ui.unit.dp
import androidx.media3.common.e
import app.content.isFiniteFloat
import app.content.percentOf
import app.content.safeDivide
import app.format.parseHexColor
import app.theme.AppTheme
import app.ui.components.SectionHeader
import app.ui.piechart.PieChartStatsComparator.StatsComparison
import app.ui.stats.DisplayBarStat
import ads.ui.ThemeColors
import stats.animation.getArrowRotationAgree
import stats.animation.getEnterTransition
import stats.animation.getExitTransition
import stats.animation.getTransitionState
import app.content.getStatValue
import com.weldaria.maker.common.R

/**
 * colors holds hex strings, first for home and second for away; when parseHexColor returns null,
 * the theme's home or away team colour is used instead.
 */
@Composable
fun drawDistribution(modifier: Modifier = Modifier, homeStats: Any, awayStats: Any, colors: Pair<String, String>) {
    // Starts collapsed, so only the header shows until the first click.
    var isExpenDistridution by remember { mutableStateOf(false) }
    // remember has no keys, so these values are read on first composition only; new homeStats or
    // awayStats objects passed later do not refresh them while this composable stays in the
    // composition.
    val matchPlayedH = remember { mutableStateOf(getStatValue(homeStats, "gamesPlayed")) }
    val matchPlayedA = remember { mutableStateOf(getStatValue(awayStats, "gamesPlayed")) }
    val passsActivityH = remember { mutableStateOf(getStatValue(homeStats, "totalPasses")) }
    val passsActivityA = remember { mutableStateOf(getStatValue(awayStats, "totalPasses")) }
    val passsSuccessH = remember { mutableStateOf(getStatValue(homeStats, "totalSuccessfulPasses")) }
    val passsSuccessA = remember { mutableStateOf(getStatValue(awayStats, "totalSuccessfulPasses")) }

    // The section is shown only when both teams have pass totals or both have successful-pass totals
    if ((isFiniteFloat(passsActivityH.value) && isFiniteFloat(passsActivityA.value)) || (isFiniteFloat(passsSuccessH.value) && isFiniteFloat(passsSuccessA.value))) {
        Column(
            modifier = modifier.fillMaxWidth().background(ThemeColors.surface).padding(AppTheme.spacing.medium),
            Arrangement.Top, Alignment.Start) {

            // Clicking the header flips the flag, which also sets the arrow rotation through
            // getArrowRotationAgree.
            SectionHeader(stringResource(R.string.distribution), arrowRotation = getArrowRotationAgree(isExpenDistridution)) {
                isExpenDistridution = !isExpenDistridution
            }

            // targetState is reassigned on every recomposition so the enter or exit animation
            // follows the current flag.
            AnimatedVisibility(
                visibleState = getTransitionState(isExpenDistridution).apply { targetState = isExpenDistridution },
                enter = getEnterTransition(),
                exit = getExitTransition()
            ) {
                Column (modifier = Modifier.padding(horizontal = AppTheme.spacing.small, vertical = 0.dp),Arrangement.Top, Alignment.Start){
                    // The !! calls below rely on this check, because all four values must pass
                    // isFiniteFloat before they are used.
                    if (isFiniteFloat(passsActivityH.value) && isFiniteFloat(passsActivityA.value) && isFiniteFloat(passsSuccessH.value) && isFiniteFloat(passsSuccessA.value)) {
                        // Accuracy comes from percentOf(successful, total); each side's bars split
                        // its total into successful and remaining passes, so 340 successful of 400
                        // gives bars 340 and 60.
                        StatsComparison(modifier = Modifier.padding(start = 0.dp, top = AppTheme.spacing.large, end = 0.dp, bottom = 0.dp),
                            title = stringResource(R.string.passes),
                            leftValue = percentOf(passsSuccessH.value!!, passsActivityH.value!!),
                            leftName = stringResource(R.string.accuracy),
                            rightValue = percentOf(passsSuccessA.value!!, passsActivityA.value!!),
                            rightName = stringResource(R.string.accuracy),
                            leftBars = listOf(passsSuccessH.value!!, passsActivityH.value!! - passsSuccessH.value!!),
                            rightBars = listOf(passsSuccessA.value!!, passsActivityA.value!! - passsSuccessA.value!!),
                            leftColors = listOf(parseHexColor(colors.first)?: AppTheme.colors().teamColors().home, e()),
                            rightColors = listOf(parseHexColor(colors.second)?: AppTheme.colors().teamColors().away, e()))
                    }
                    // The secondary figure is safeDivide(total passes, games played); for example
                    // 400 passes over 10 games gives 40 per match.
                    DisplayBarStat(titleRes = R.string.total_passes,leftLabelRes = R.string.per_match,rightLabelRes = R.string.per_match,leftValue = passsActivityH.value,rightValue = passsActivityA.value, colors = colors,
                                   leftSecondary = safeDivide(passsActivityH.value, matchPlayedH.value),
                                   rightSecondary = safeDivide(passsActivityA.value,matchPlayedA.value))
                    // The same per-match split applied to completed passes, using the same
                    // games-played divisor as the row above.
                    DisplayBarStat(titleRes = R.string.total_passes_completed,leftLabelRes = R.string.per_match,rightLabelRes = R.string.per_match,leftValue = passsSuccessH.value,rightValue = passsSuccessA.value, colors = colors,
                                   leftSecondary = safeDivide(passsSuccessH.value, matchPlayedH.value),
                                   rightSecondary = safeDivide(passsSuccessA.value,matchPlayedA.value))
                    // Bottom gap after the last bar row inside the expanded content.
                    Spacer(Modifier.height(AppTheme.spacing.medium))
                }
            }
        }
    }
}
