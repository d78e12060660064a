/*
 * Renders a collapsible discipline section that compares home and away fouls, offsides and cards.
 * It reads each figure from the two stats objects by key and checks which home/away pairs are
 * finite floats. It shows nothing at all unless at least one pair passes. A header toggles a local
 * flag, and that flag drives an animated drawer holding bar rows for fouls and offsides and
 * separate card rows for yellow and red.
 */
package app.ui.piechart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R
import app.theme.AppTheme
import app.ui.stats.displayBarStat
import app.ui.stats.DisplayCardsStatsDrawer
import app.content.isFiniteFloat
import app.content.safeDivide
import app.ui.components.SectionHeader
import ads.ui.ThemeColors
import app.ui.components.DividerColors
import garroza.modules.statValue
import stats.animation.getArrowRotationAgree as arrowRotationAgree
import stats.animation.getEnterTransition as enterTransition
import stats.animation.getExitTransition as exitTransition
import stats.animation.getTransitionState as transitionState

/**
 * Both stats objects are typed Any and read only through statValue with string keys; colors is
 * passed unchanged to every bar row, so the pair's order must match the home/away order used
 * there.
 */
@Composable
fun StatsDisciplineDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String>
) {

    // The drawer starts collapsed on first composition, and only the header toggle flips it.
    var showDetails by remember { mutableStateOf(false) } // Estado para controlar el click y abrir el drawer

    // Keys are literal strings, so a typo here silently yields whatever statValue returns for an
    // unknown key rather than a compile error.
    val homeFoulsReecived = homeStats.statValue("totalFoulsWon")
    val awayFoulsReecived = awayStats.statValue("totalFoulsWon")
    val homeFoulsConceded = homeStats.statValue("totalFoulsConceded")
    val awayFoulsConceded = awayStats.statValue("totalFoulsConceded")
    val homeOffsides = homeStats.statValue("offsides")
    val awayOffsides = awayStats.statValue("offsides")
    // Games played serve only as divisors for the per-match figures and take no part in any
    // visibility check below.
    val homeGamesPlayed = homeStats.statValue("gamesPlayed")
    val awayGamesPlayed = awayStats.statValue("gamesPlayed")
    // Cards
    val homeYellowCards = homeStats.statValue("yellowCards")
    val awayYellowCards = awayStats.statValue("yellowCards")
    val homeRedCards = homeStats.statValue("totalRedCards")
    val awayRedCards = awayStats.statValue("totalRedCards")

    // The whole section, header included, is emitted only if any of the five stats is finite for
    // both teams. For example, with only the yellow-card pair finite, the header appears and the
    // drawer can still open.
    if (
        (homeFoulsReecived.isFiniteFloat() && awayFoulsReecived.isFiniteFloat()) ||
        (homeFoulsConceded.isFiniteFloat() && awayFoulsConceded.isFiniteFloat()) ||
        (homeOffsides.isFiniteFloat() && awayOffsides.isFiniteFloat()) ||
        (homeYellowCards.isFiniteFloat() && awayYellowCards.isFiniteFloat()) ||
        (homeRedCards.isFiniteFloat() && awayRedCards.isFiniteFloat())
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(ThemeColors.background())
                .padding(AppTheme.padding.medium)
        ) {
            // The arrow rotation and the toggle both follow showDetails, so the header icon and
            // drawer state stay in step.
            SectionHeader(
                stringResource(R.string.discipline),
                rotateAgree = arrowRotationAgree(showDetails),
                onToggleExpanded = { showDetails = !showDetails }
            )
            val visibleState = transitionState(showDetails)
            // Assigning targetState on every recomposition keeps the animation target equal to the
            // current flag, so each toggle runs the enter or exit transition from wherever the
            // animation currently is.
            visibleState.targetState = showDetails
            AnimatedVisibility(
                visibleState = visibleState,
                modifier = Modifier,
                enter = enterTransition(),
                exit = exitTransition()
            ) {
                // The three bar rows below have no pair check of their own and are drawn whenever
                // the drawer is open; only the card rows are gated individually.
                Column(modifier = Modifier.padding(horizontal = AppTheme.padding.small)){
                    // Section Fouls
                    displayBarStat(
                        labelStat = R.string.fouls_received,
                        labelAverage = R.string.per_match,
                        labelTab = R.string.per_match,
                        homeValue = homeFoulsReecived,
                        awayValue = awayFoulsReecived,
                        firstValueAverage = homeFoulsReecived.safeDivide(homeGamesPlayed),
                        awayValueAverage = awayFoulsReecived.safeDivide(awayGamesPlayed),
                        colors = colors
                    )
                    displayBarStat(
                        labelStat = R.string.fouls_committed,
                        labelAverage = R.string.per_match,
                        labelTab = R.string.per_match,
                        homeValue = homeFoulsConceded,
                        awayValue = awayFoulsConceded,
                        firstValueAverage = homeFoulsConceded.safeDivide(homeGamesPlayed),
                        awayValueAverage = awayFoulsConceded.safeDivide(awayGamesPlayed),
                        colors = colors
                    )
                    displayBarStat(
                        labelStat = R.string.offsides,
                        labelAverage = R.string.per_match,
                        labelTab = R.string.per_match,
                        homeValue = homeOffsides,
                        awayValue = awayOffsides,
                        firstValueAverage = homeOffsides.safeDivide(homeGamesPlayed),
                        awayValueAverage = awayOffsides.safeDivide(awayGamesPlayed),
                        colors = colors
                    )
                    // Section Cards
                    if ((homeYellowCards.isFiniteFloat() && awayYellowCards.isFiniteFloat()) || (homeRedCards.isFiniteFloat() && awayRedCards.isFiniteFloat())) {
                        // The fixed spacer separates the card block from the bar rows and is only
                        // added when at least one card row follows.
                        Spacer(
                            modifier = Modifier.height(40.dp),
                        )
                        Column(modifier = Modifier.padding(vertical = AppTheme.padding.medium)) {
                            if (homeYellowCards.isFiniteFloat() && awayYellowCards.isFiniteFloat()) {
                                // The same drawable is used for both teams, so the row is told
                                // apart only by its label and values.
                                DisplayCardsStatsDrawer(
                                    labelStat = R.string.yellow_cards,
                                    homeValue = homeYellowCards,
                                    awayValue = awayYellowCards,
                                    homeIcon = R.drawable.yellow_card,
                                    awayIcon = R.drawable.yellow_card
                                )
                            }
                            // The divider appears only when both card rows render; with just one
                            // card type finite, that row stands alone without a separator.
                            if ((homeYellowCards.isFiniteFloat() && awayYellowCards.isFiniteFloat()) && (homeRedCards.isFiniteFloat() && awayRedCards.isFiniteFloat())) {
                                // Separador entre las filas de tarjetas
                                HorizontalDivider(
                                    modifier = Modifier.padding(vertical = AppTheme.padding.medium),
                                    thickness = 1.dp,
                                    color = DividerColors.divider()
                                )
                            }
                            // Red cards come from the totalRedCards key, while yellow cards use
                            // yellowCards, so the two rows may be counted differently upstream.
                            if (homeRedCards.isFiniteFloat() && awayRedCards.isFiniteFloat()) {
                                DisplayCardsStatsDrawer(
                                    labelStat = R.string.red_cards,
                                    homeValue = homeRedCards,
                                    awayValue = awayRedCards,
                                    homeIcon = R.drawable.red_card,
                                    awayIcon = R.drawable.red_card
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
