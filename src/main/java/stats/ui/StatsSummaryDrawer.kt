/*
 * Shows a stats summary panel: a progress bar while loading, otherwise a full-size column with a
 * title line, a spacer and an elevated card. The card holds the stats content and a row of recent
 * games. The title and the games row each read their own Async state. On Failure, either shows a
 * progress bar only while its loading flag is set. Nothing is stored here: all data comes in
 * through the parameters, and a tap on a game item is passed to onClickToDetailGame.
 */
package stats.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.async.Async
import games.GamesItem
import unnamed.StatsSummaryPreviousGames
import app.football.squad.NameFormat
import app.football.stats.StatsDto
import app.theme.LocalDesignSystem
import app.theme.LocalTypography
import app.theme.LocalSpacings
import app.theme.shapes
import app.ui.colors.cardBackgroundColor
import app.ui.components.CustomCard
import app.ui.components.ProgressBarModule
import app.ui.stats.StatsStyle

@Composable
fun StatsSummaryDrawer(
    playerId: String?,
    teamItem: StatsViewModel.UiStateTeamItem?,
    loading: Boolean?,
    stats: StatsDto?,
    gameStats: StatsViewModel.UiStatePreviousGames?,
    teamId: String,
    statsVariant: StatsStyle,
    modifier: Modifier? = Modifier,
    color: Color? = null,
    onClickToDetailGame: (GamesItem) -> Unit,
) {
    // A null loading value counts as not loading, so the panel is drawn.
    if (loading == true) {
        ProgressBarModule()
    } else {
        // The modifier is nullable. When it is null, the same fill-and-bottom-padding chain is
        // built on a fresh Modifier, so both branches give the same layout.
        Column(
            modifier =
                modifier
                    ?.fillMaxWidth()
                    ?.fillMaxHeight()
                    ?.padding(bottom = LocalSpacings.current.size20)
                    ?: Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = LocalSpacings.current.size20),
        ) {
            // A null teamItem draws no title, but the 24dp spacer below still appears.
            teamItem?.let { state ->
                when (val result = state.teamInfo) {
                    is Async.Failure -> if (state.loading) ProgressBarModule() else Unit
                    is Async.Success -> {
                        // A Success holding a null value draws no title.
                        result.value?.let { team ->
                            val playerName =
                                team.stats
                                    .firstOrNull { it.navigation.id == playerId }
                                    ?.navigation
                                    ?.label
                            // The player name is the label of the first team stat whose navigation
                            // id equals playerId. For example, label "Sam" and team name "Rovers"
                            // give "Sam · Rovers". With no matching stat, or with a null or empty
                            // label, only the team name is shown.
                            val displayText =
                                if (!playerName.isNullOrEmpty()) {
                                    "$playerName · ${team.getNameFor(NameFormat.REGULAR)}"
                                } else {
                                    team.getNameFor(NameFormat.REGULAR)
                                }

                            Text(
                                text = displayText,
                                color = color ?: LocalDesignSystem.current.text.primary,
                                style = LocalTypography.current.title50,
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // When the caller's modifier is not null, the card gets it unchanged, without the fill
            // and padding added to the outer column. Only a null modifier falls back to
            // fillMaxWidth.
            CustomCard(
                modifier = modifier?.let { it } ?: Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
                shape = RoundedCornerShape(shapes.card.radius),
                elevated = true,
                content = {
                    Column(modifier = Modifier.padding(16.dp)) {
                        StatsSummaryContent(stats)
                        Row(
                            modifier = Modifier.padding(top = 24.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // A null gameStats leaves the row empty, so the card shows only the
                            // stats content.
                            gameStats?.let { state ->
                                when (val result = state.previousGames) {
                                    is Async.Success -> {
                                        // On Success, a set loading flag wins, so a progress bar
                                        // is shown instead of the games already loaded.
                                        if (state.loading) {
                                            ProgressBarModule()
                                        } else {
                                            result.value?.let { previousGames ->
                                                val items = previousGames.data

                                                // The C variant shows at most five games, the others at most six.
                                                val shouldShow6 =
                                                    if (statsVariant == StatsStyle.C) {
                                                        // The count is the list size capped at the variant's
                                                        // limit. For example, variant C with 8 games shows
                                                        // 5, and another variant with 4 games shows all 4.
                                                        if (items.size >= 5) {
                                                            5
                                                        } else {
                                                            items.size
                                                        }
                                                    } else {
                                                        if (items.size >= 6) {
                                                            6
                                                        } else {
                                                            items.size
                                                        }
                                                    }
                                                // The column width depends on the full list size,
                                                // not on how many games are shown. So 6 or more
                                                // games give 49dp, even when variant C shows only 5.
                                                // weight(1f) then splits the row's width equally
                                                // among the shown columns.
                                                items.take(shouldShow6).forEach { item ->
                                                    Column(
                                                        modifier =
                                                            Modifier
                                                                .padding(2.dp)
                                                                .width(if (items.size >= 6) 49.dp else 38.3.dp)
                                                                .weight(1f)
                                                                .clickable(
                                                                    onClick = { onClickToDetailGame(item) },
                                                                ),
                                                        horizontalAlignment = Alignment.CenterHorizontally,
                                                    ) {
                                                        // Each column passes its own game item to the click
                                                        // callback, so a tap opens details for that game
                                                        // only.
                                                        StatsSummaryPreviousGames(item, statsVariant, teamId)
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    is Async.Failure -> if (state.loading) ProgressBarModule() else Unit
                                }
                            }
                        }
                    }
                },
            )
        }
    }
}
