/*
 * Draws the statistics section of a player detail screen in Jetpack Compose, built from themed
 * cards that read one PlayerStatsUIModel. playerStatsDrawer is the entry point: it checks
 * isGoalkeeper and calls either the outfield composables or the goalkeeper ones, top to bottom, so
 * the call order there is the on-screen order. Each section composable only reads the stats it is
 * given and formats them as strings, ratios or chart values for shared drawers such as
 * CardStatsDrawer, RowIconStatKeyDrawer, BarChart and HorizontalBarStatDrawer. The only local
 * state lives in headMapDrawer, which remembers the selected match and whether the dropdown is
 * open, and loads a heatmap page for that match in a WebView.
 */
package playerdetail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.math.round
import ads.ui.ThemeColors
import app.content.getIconResourceId
import app.domain.tabs.PlayerStatsUIModel
import app.ui.components.BarChart
import app.ui.components.CustomCard
import app.ui.components.DividerColors
import app.ui.stats.HorizontalBarStatDrawer
import app.ui.stats.PlayerStatPositionRow
import app.ui.stats.RowIconStatKeyDrawer
import app.ui.stats.CardStatsDrawer
import app.ui.stats.HorizontalComparatorBarStatDrawer
import app.ui.stats.ColumnIconNumberTextStatDrawer
import app.theme.AppTheme
import app.logging.AppLogger
import playerdetail.Track
import topplayers.TopScorerItem
import webview.WebViewComponent
import com.weldaria.maker.common.R

/**
 * Goalkeeper attacking card: a titled CardStatsDrawer with no highlight value and a list of
 * label/value rows. Counts are truncated to whole numbers with toInt, so 3.0 shows as "3" and 2.7
 * as "2".
 */
@Composable
fun goalkeeperStatsAttack(
    stats: PlayerStatsUIModel
) {
    // mapOf keeps insertion order, so the rows appear in the order listed. If two labels resolved
    // to the same text, the later pair would replace the earlier one and only one row would show.
    CardStatsDrawer(
        highlightStatText = stringResource(R.string.attack),
        highlightStatValue = "",
        textStyle = AppTheme.typography.title50,
        modifier = Modifier,
        secondaryStatsList = mapOf(
            Pair(
                stringResource(R.string.goals),
                stats?.goals?.toInt()?.toString() ?: ""
            ),
            Pair(
                stringResource(R.string.assists),
                stats?.assists?.toInt()?.toString() ?: ""
            ),
            Pair(
                stringResource(R.string.football_header_goals),
                stats?.headedGoals?.toInt()?.toString() ?: ""
            ),
            Pair(
                stringResource(R.string.rugby_penalty_goals),
                stats?.penaltyGoals?.toInt()?.toString() ?: ""
            ),
            Pair(
                stringResource(R.string.football_chances_created),
                stats?.keyPasses?.toInt()?.toString() ?: ""
            ),
            Pair(
                stringResource(R.string.completed_dribbles),
                stats?.successfulDribbles?.toInt()?.toString() ?: ""
            ),
            Pair(
                stringResource(R.string.fouls_received),
                stats?.totalFoulsWon ?: ""
            ),
        ).entries.toList(),
    )
}

/**
 * Goalkeeper summary card with saves, clean sheets and goals conceded, one icon row each, split by
 * dividers.
 */
@Composable
fun goalkeeperStatsFirst(stats: PlayerStatsUIModel, color: Color?) {
    // Uses the large card shape, like the outfield summary card in playerStatsFirst, while the
    // other sections use the medium shape.
    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
        shape = RoundedCornerShape(AppTheme.shapes.card.large)
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row's icon tint falls back to the ambient content colour when no team colour is
            // passed. Values go to the drawer unformatted, unlike the truncated counts in the
            // CardStatsDrawer lists.
            RowIconStatKeyDrawer(
                modifier = Modifier,
                icon = getIconResourceId("goalkeeper_save", AppTheme.iconSet),
                value = stats.savesMade,
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.saves).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.Start
            )
            // Dividers sit only between rows, so three rows get two dividers.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.medium)
            )
            RowIconStatKeyDrawer(
                modifier = Modifier,
                icon = getIconResourceId("goal", AppTheme.iconSet),
                value = stats.cleansheets,
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.ch_stats_cleansheets).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.Start
            )

            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.medium)
            )
            RowIconStatKeyDrawer(
                modifier = Modifier,
                icon = getIconResourceId("goals_conceded", AppTheme.iconSet),
                value = stats.goalsConceded,
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.conceded_goals).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.Start
            )

        }
    }
}

/**
 * Goalkeeper passing card, identical in layout and arithmetic to playerStatsPasses. Any change to
 * one of these two functions likely needs the same change in the other.
 */
@Composable
fun goalkeeperStatsPasses(stats: PlayerStatsUIModel, color: Color?) {
    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
        shape = RoundedCornerShape(AppTheme.shapes.card.medium)
    ) {
        Text(
            text = stringResource(R.string.passes),
            modifier = Modifier.fillMaxWidth()
                .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
            color = LocalContentColor.current,
            style = AppTheme.typography.title50,
        )
        // Row laid out as the chart on the left and two bars on the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Percentage of successful passes, rounded to the nearest integer. Example: 45 of 60
            // gives 45/60*100 = 75, shown as "75%". With no passes at all, 0/0 is NaN and
            // NaN.toInt() is 0, so the label reads "0%".
            val successfulPasses =
                round((stats?.totalSuccessfulPasses ?: 0f) / (stats?.totalPasses ?: 0f) * 100).toInt()
            // The chart gets two values, successful then unsuccessful, paired in order with the
            // first two colours. Only the first colour follows the team colour.
            BarChart(
                value = "$successfulPasses%",
                valueStyle = AppTheme.typography.body20,
                textColor = LocalContentColor.current,
                label = stringResource(R.string.success).uppercase(),
                labelStyle = AppTheme.typography.text20bUppercase,
                values = listOf(
                    stats?.totalSuccessfulPasses ?: 0f,
                    stats?.totalUnsuccessfulPasses ?: 0f
                ),
                colors = listOf(
                    color ?: AppTheme.colors.chart.primary,
                    AppTheme.colors.chart.secondary,
                    AppTheme.colors.chart.tertiary
                ),
            )
            // In a Compose Row, unweighted children are measured first. This column is the only
            // weighted child, so it takes all the width left after the chart, whatever the 0.6
            // factor.
            Column(
                modifier = Modifier.padding(start = AppTheme.spacing.medium).weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both bars are scaled against totalPasses, so with 45 successful of 60 the bar
                // fills three quarters of its track.
                HorizontalBarStatDrawer(
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    statTitle = stringResource(R.string.football_successful_passes),
                    statValue = stats?.totalSuccessfulPasses ?: 0f,
                    maxValue = stats?.totalPasses ?: 0f,
                    statValueString = stats?.totalSuccessfulPasses?.toInt()?.toString() ?: "",
                    barColor = color ?: AppTheme.colors.chart.primary
                )
                // The unsuccessful bar uses the same maximum, so the two bar lengths add up to the
                // full track only when successful plus unsuccessful equals totalPasses.
                HorizontalBarStatDrawer(
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    statTitle = stringResource(R.string.football_unsuccessful_passes),
                    statValue = stats?.totalUnsuccessfulPasses ?: 0f,
                    maxValue = stats?.totalPasses ?: 0f,
                    statValueString = stats?.totalUnsuccessfulPasses?.toInt()?.toString() ?: "",
                    barColor = AppTheme.colors.chart.secondary
                )
            }
        }
        // Blank highlight text and value leave just the secondary rows under the chart.
        CardStatsDrawer(
            highlightStatText = "",
            highlightStatValue = "",
            textStyle = AppTheme.typography.title50,
            modifier = Modifier,
            secondaryStatsList = mapOf(
                Pair(
                    stringResource(R.string.football_long_passes_completed),
                    stats?.successfulLongPasses?.toInt()?.toString() ?: ""
                ),
                Pair(
                    stringResource(R.string.football_unsuccessful_long_passes),
                    stats?.unsuccessfulLongPasses?.toInt()?.toString() ?: ""
                ),
                Pair(
                    stringResource(R.string.football_long_pass_accuracy),
                    "${
                        round((stats?.successfulLongPasses ?: 0f) / ((stats?.unsuccessfulLongPasses ?: 0f) + (stats?.successfulLongPasses
                            ?: 0f)) * 100).toInt()
                    }%"
                ),
            ).entries.toList(),
        )
    }
}

/**
 * Two equal cards side by side: matches and minutes on the left, yellow and red cards on the
 * right.
 */
@Composable
fun goalkeeperStatsSecond(stats: PlayerStatsUIModel, color: Color?) {
    // spacedBy puts a small gap between the two cards, and the horizontal padding lines them up
    // with the other cards' edges.
    Row(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(0.5f) on both cards splits the free width evenly. Padding is applied after the
        // weight, so it eats into each card's share instead of adding width.
        CustomCard(
            modifier = Modifier.weight(0.5f).padding(vertical = AppTheme.spacing.small),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
            shape = RoundedCornerShape(AppTheme.shapes.card.medium)
        ) {
            RowIconStatKeyDrawer(
                modifier = Modifier.padding(AppTheme.spacing.medium),
                icon = getIconResourceId("stadium", AppTheme.iconSet),
                value = stats?.gamesPlayed ?: "",
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.matches_played).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.Start,
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.medium)
            )
            RowIconStatKeyDrawer(
                modifier = Modifier.padding(AppTheme.spacing.medium),
                icon = getIconResourceId("timer", AppTheme.iconSet),
                value = stats?.timePlayed ?: "",
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.minutes_played).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.Start
            )
        }
        // The card rows rely on RowIconStatKeyDrawer's default styles and tint, because only the
        // icon, value and key are passed.
        CustomCard(
            modifier = Modifier.weight(0.5f).padding(vertical = AppTheme.spacing.small),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
            shape = RoundedCornerShape(AppTheme.shapes.card.medium)
        ) {
            // yellowCards is turned into text with toString, so a numeric value keeps its own
            // formatting, for example "2" for an Int.
            RowIconStatKeyDrawer(
                modifier = Modifier.padding(AppTheme.spacing.medium),
                icon = R.drawable.yellow_card,
                value = stats?.yellowCards?.toString() ?: "",
                key = stringResource(R.string.team_yellow_cards).uppercase(),
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
                thickness = 1.dp, color = DividerColors.divider
            )
            RowIconStatKeyDrawer(
                modifier = Modifier.padding(AppTheme.spacing.medium),
                icon = R.drawable.red_card,
                value = stats?.redCards?.toString() ?: "",
                key = stringResource(R.string.team_red_cards).uppercase(),
            )
        }
    }
}

/**
 * Goalkeeper goal-area card listing blocks, clearances, punches and aerial duels won.
 */
@Composable
fun goalkeeperStatsGoal(stats: PlayerStatsUIModel) {
    // The "blocks" row reads savesMade, the same field that goalkeeperStatsFirst shows as saves.
    // Only aerial duels won is truncated with toInt; the other values are passed as they come.
    CardStatsDrawer(
        highlightStatText = stringResource(R.string.soccer_goal),
        highlightStatValue = "",
        textStyle = AppTheme.typography.title50,
        modifier = Modifier,
        secondaryStatsList = mapOf(
            Pair(
                stringResource(R.string.blocks),
                stats?.savesMade ?: "",
            ),
            Pair(
                stringResource(R.string.clearances),
                stats?.totalClearances ?: "",
            ),
            Pair(
                stringResource(R.string.football_punch_clearance),
                stats?.punches ?: "",
            ),
            Pair(
                stringResource(R.string.football_aerial_duels_won),
                stats?.aerialDuelsWon?.toInt()?.toString() ?: "",
            )
        ).entries.toList(),
    )
}

/**
 * Match picker plus heatmap. A dropdown selects one Track, and that track's game id together with
 * playerId builds the heatmap page URL shown in a 16:9 WebView.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun headMapDrawer(tracks: List<Track>?, webSiteUrl: String, playerId: String?) {
    // The State objects are kept alongside the delegated vars because DropdownMenuContent2
    // receives the State holders and can write to them directly. A write there recomposes this
    // function.
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    // Starts as null, so the first frame has no selection until the LaunchedEffect below runs.
    val selectedTrackState = remember { mutableStateOf<Track?>(null) }
    var selectedTrack by selectedTrackState

    // Keyed on tracks, so a new list resets the selection to its first item and an unchanged list
    // keeps the user's choice. For a null or empty list the selection becomes null.
    LaunchedEffect(tracks) {
        selectedTrack = tracks?.firstOrNull()
    }
    // With no tracks, nothing is drawn, not even an empty card.
    if (!tracks.isNullOrEmpty()) {
        CustomCard(
            modifier = Modifier.padding(AppTheme.spacing.medium),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
            shape = RoundedCornerShape(AppTheme.shapes.card.medium)
        ) {

            // onExpandedChange toggles the flag rather than using the value it receives, so every
            // request flips the menu open or closed.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = !expanded },
                modifier = Modifier.padding(start = AppTheme.spacing.medium,
                    end = AppTheme.spacing.medium,
                    bottom = 24.dp),

                ) {
                // DropdownMenuContent2 returns a function over the dropdown box scope, which is
                // called at once with this box's receiver so that scope-only modifiers can be used
                // inside it.
                DropdownMenuContent2(selectedTrackState, expandedState, tracks)(this)
            }
            // The heatmap only loads once a track with a game id is selected, which needs the
            // effect above to have run. The URL is logged on every recomposition that reaches this
            // point.
            selectedTrack?.game?.id?.let { gameId ->
                AppLogger.log("URL https://$webSiteUrl/api/heatmap?playerId=$playerId&gameId=${gameId}")
                // A null playerId skips the WebView, even though a game id is available.
                playerId?.let {
                    WebViewComponent(
                        url = "https://$webSiteUrl/api/heatmap?playerId=$playerId&gameId=${gameId}",
                        modifier = Modifier.aspectRatio(16f / 9f),
                    )
                }

            }

        }
    }
}

/**
 * Entry point for the stats section. It lays out the sections in a fixed order, picking the list
 * by isGoalkeeper. playerId marks the player's own row in the top scorers list, while
 * heatmapPlayerId is what goes into the heatmap URL.
 */
@Composable
fun playerStatsDrawer(
    playerStats: PlayerStatsUIModel,
    color: Color?,
    isGoalkeeper: Boolean,
    topScorers: List<TopScorerItem>?,
    tracks: List<Track>?,
    heatmapPlayerId: String?,
    webSiteUrl: String,
    playerId: String,
    onPlayerClick: (String) -> Unit
) {
    // Outfield players get eight sections, ending with the heatmap. topScorers, tracks, webSiteUrl
    // and heatmapPlayerId are read only in this branch.
    if (!isGoalkeeper) {
        playerStatsFirst(playerStats, color)
        playerStatsGoals(playerStats, color, topScorers, playerId, onPlayerClick)
        playerStatsShots(playerStats, color)
        playerStatsAttack(playerStats)
        playerStatsDiscipline(playerStats)
        playerStatsDefense(playerStats, color)
        playerStatsPasses(playerStats, color)
        // The heatmap is the last outfield section and draws nothing when tracks is null or empty.
        headMapDrawer(tracks, webSiteUrl, heatmapPlayerId)

    } else {
        // Goalkeepers get five sections in this order, with no top scorers list and no heatmap.
        goalkeeperStatsFirst(playerStats, color)
        goalkeeperStatsSecond(playerStats, color)
        goalkeeperStatsGoal(playerStats)
        goalkeeperStatsPasses(playerStats, color)
        goalkeeperStatsAttack(playerStats)
    }

}

/**
 * Outfield attacking card. assists and successfulDribbles are truncated to whole numbers, while
 * dribble success, key passes and fouls won are shown as given.
 */
@Composable
fun playerStatsAttack(stats: PlayerStatsUIModel) {
    // The card title is the attack string; the highlight value is blank, so only the title and the
    // rows show.
    CardStatsDrawer(
        highlightStatText = stringResource(R.string.attack),
        highlightStatValue = "",
        textStyle = AppTheme.typography.title50,
        modifier = Modifier,
        secondaryStatsList = mapOf(
            Pair(
                stringResource(R.string.assists),
                stats?.assists?.toInt()?.toString() ?: "",
            ),
            Pair(
                stringResource(R.string.completed_dribbles),
                stats?.successfulDribbles?.toInt()?.toString() ?: "",
            ),
            Pair(
                stringResource(R.string.football_dribble_success),
                stats?.percentSuccessDribbles ?: "",
            ),
            Pair(
                stringResource(R.string.football_key_passes),
                stats?.keyPasses ?: "",
            ),
            Pair(
                stringResource(R.string.fouls_received),
                stats?.totalFoulsWon ?: "",
            ),
        ).entries.toList(),
    )
}

/**
 * Defence card: two comparator rows for duels and aerial duels, each followed by its total, then a
 * list of blocks, recoveries, tackles won and fouls committed.
 */
@Composable
fun playerStatsDefense(
    stats: PlayerStatsUIModel,
    color: Color?
) {
    CustomCard(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
        shape = RoundedCornerShape(AppTheme.shapes.card.medium)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.defense),
                modifier = Modifier.fillMaxWidth().padding(start = AppTheme.spacing.small),
                color = LocalContentColor.current,
                style = AppTheme.typography.title50,
            )
            // Each comparator row has a weighted bar on the left and the large total figure on the
            // right.
            Row(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.medium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The bar is filled by duelsWon over duels, for example 12 of 20 fills 60 %. The
                // won and lost labels default to "0" when their field is null.
                HorizontalComparatorBarStatDrawer(
                    modifier = Modifier.weight(0.7f),
                    title = stringResource(R.string.duels),
                    statTitle = stringResource(R.string.matches_won),
                    secondStatTitle = stringResource(R.string.matches_lost),
                    statValue = stats?.duelsWon ?: 0f,
                    maxValue = stats?.duels ?: 0f,
                    statValueString = stats?.duelsWon?.toInt()?.toString() ?: "0",
                    secondStatValueString = stats?.duelsLost?.toInt()?.toString() ?: "0",
                    statBarColor = color ?: AppTheme.colors.accent.primary
                )
                // The total is read directly from stats.duels with no fallback and truncated with
                // toInt, for example 20.0 becomes "20".
                Row(
                    modifier = Modifier.padding(start = AppTheme.spacing.small, top = AppTheme.spacing.medium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stats.duels.toInt().toString(),
                        color = LocalContentColor.current,
                        style = AppTheme.typography.number40,
                    )
                    // This Text has no characters, so it shows nothing beside the total apart from
                    // its vertical padding.
                    Text(
                        text = "",
                        modifier = Modifier.padding(vertical = AppTheme.spacing.extraSmall),
                        color = LocalContentColor.current,
                        style = AppTheme.typography.body20,
                    )
                }
            }
            HorizontalDivider(
                thickness = 1.dp, color = DividerColors.divider
            )
            // Same layout as the duels row above, with aerial fields instead.
            Row(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.medium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The aerial bar is filled by aerialDuelsWon over aerialDuels; its title uses the
                // total_duels string.
                HorizontalComparatorBarStatDrawer(
                    modifier = Modifier.weight(0.7f),
                    title = stringResource(R.string.total_duels),
                    statTitle = stringResource(R.string.matches_won),
                    secondStatTitle = stringResource(R.string.matches_lost),
                    statValue = stats?.aerialDuelsWon ?: 0f,
                    maxValue = stats?.aerialDuels ?: 0f,
                    statValueString = stats?.aerialDuelsWon?.toInt()?.toString() ?: "0",
                    secondStatValueString = stats?.aerialDuelsLost?.toInt()?.toString() ?: "0",
                    statBarColor = color ?: AppTheme.colors.accent.primary
                )
                Row(
                    modifier = Modifier.padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stats.aerialDuels.toInt().toString(),
                        color = LocalContentColor.current,
                        style = AppTheme.typography.number40,
                    )
                    Text(
                        text = "",
                        modifier = Modifier.padding(vertical = AppTheme.spacing.extraSmall),
                        color = LocalContentColor.current,
                        style = AppTheme.typography.body20,
                    )
                }
            }
        }
        // The secondary list hangs directly under the card, outside the padded column, so it uses
        // CardStatsDrawer's own spacing.
        CardStatsDrawer(
            highlightStatText = "",
            highlightStatValue = "",
            textStyle = AppTheme.typography.title50,
            modifier = Modifier,
            secondaryStatsList = mapOf(
                Pair(
                    stringResource(R.string.blocked_shots_stats),
                    stats?.blockedShots?.toInt()?.toString() ?: "",
                ),
                Pair(
                    stringResource(R.string.recoveries),
                    stats?.recoveries?.toInt()?.toString() ?: "",
                ),
                Pair(
                    stringResource(R.string.tackles_successful),
                    stats?.tacklesWon?.toInt()?.toString() ?: "",
                ),
                Pair(
                    stringResource(R.string.fouls_committed),
                    stats?.totalFoulsConceded ?: "",
                ),
            ).entries.toList(),
        )
    }
}

/**
 * Discipline card with yellow cards, red cards and offsides, separated by dividers and
 * right-aligned.
 */
@Composable
fun playerStatsDiscipline(stats: PlayerStatsUIModel) {
    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
        shape = RoundedCornerShape(AppTheme.shapes.card.medium)
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The card rows keep the drawer's default styles and tint, unlike the themed rows in
            // playerStatsFirst.
            RowIconStatKeyDrawer(
                icon = R.drawable.yellow_card,
                value = stats?.yellowCards?.toString() ?: "",
                key = stringResource(R.string.team_yellow_cards).uppercase(),
                textAlign = TextAlign.End
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
                thickness = 1.dp, color = DividerColors.divider
            )
            RowIconStatKeyDrawer(
                icon = R.drawable.red_card,
                value = stats?.redCards?.toString() ?: "",
                key = stringResource(R.string.team_red_cards).uppercase(),
                textAlign = TextAlign.End
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
                thickness = 1.dp, color = DividerColors.divider
            )
            // Offsides uses the whistle icon from the current icon set, tinted with the theme
            // highlight colour rather than the team colour.
            RowIconStatKeyDrawer(
                icon = getIconResourceId("whistle", AppTheme.iconSet),
                value = stats?.offsides ?: "",
                key = stringResource(R.string.offsides).uppercase(),
                iconTint = AppTheme.colors.highlight,
                textAlign = TextAlign.End
            )
        }
    }
}


/**
 * Outfield summary card: matches, minutes, distance and top speed, each an icon row tinted with
 * the team colour when one is given.
 */
@Composable
fun playerStatsFirst(stats: PlayerStatsUIModel, color: Color?) {
    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
        shape = RoundedCornerShape(AppTheme.shapes.card.large)
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Right-aligned text (TextAlign.End), whereas the goalkeeper summary rows use Start.
            RowIconStatKeyDrawer(
                icon = getIconResourceId("stadium", AppTheme.iconSet),
                value = stats?.gamesPlayed ?: "",
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.matches_played).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.End
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.medium)
            )
            RowIconStatKeyDrawer(
                icon = getIconResourceId("timer", AppTheme.iconSet),
                value = stats?.timePlayed ?: "",
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.minutes_played).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.End
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.medium)
            )
            // The value is passed as given, and the unit goes in a separate argument for the
            // drawer to show with it. Top speed below works the same way with "Km/h".
            RowIconStatKeyDrawer(
                icon = getIconResourceId("distance", AppTheme.iconSet),
                value = stats?.distanceKm ?: "",
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.distance_covered).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.End,
                unit = "Km"
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.medium)
            )
            RowIconStatKeyDrawer(
                icon = getIconResourceId("speed", AppTheme.iconSet),
                value = stats?.topSpeed ?: "",
                valueColor = LocalContentColor.current,
                valueStyle = AppTheme.typography.body20,
                key = stringResource(R.string.maximum_speed).uppercase(),
                keyStyle = AppTheme.typography.text20bUppercase,
                keyColor = AppTheme.colors.neutral.primary,
                iconTint = color ?: LocalContentColor.current,
                textAlign = TextAlign.End,
                unit = "Km/h"

            )
        }
    }
}

/**
 * Goals card: the player's goal total, headed and penalty goals, then an optional ranked list of
 * top scorers in which the current player's row is outlined.
 */
@Composable
fun playerStatsGoals(stats: PlayerStatsUIModel,
                     color: Color?,
                     topScorers: List<TopScorerItem>?,
                     playerId: String,
                     onPlayerClick: (String) -> Unit) {
    CustomCard(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
        shape = RoundedCornerShape(AppTheme.shapes.card.large)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The goal count is interpolated directly, so it shows the field's own toString form,
            // for example "7.0" for a Float or "7" for an Int.
            ColumnIconNumberTextStatDrawer(
                icon = "soccer_ball",
                text = stringResource(R.string.goals).uppercase(),
                stat = "${stats?.goals}",
                statStyle = AppTheme.typography.number40,
                textColor = color ?: LocalContentColor.current,
                statColor = LocalContentColor.current
            )
            // The headed and penalty goal values are passed as given, without truncation.
            CardStatsDrawer(
                highlightStatText = "",
                highlightStatValue = "",
                textStyle = AppTheme.typography.title50,
                modifier = Modifier,
                secondaryStatsList = mapOf(
                    Pair(
                        stringResource(R.string.football_header_goals),
                        stats?.headedGoals ?: "",
                    ),
                    Pair(
                        stringResource(R.string.rugby_penalty_goals),
                        stats?.penaltyGoals ?: "",
                    )
                ).entries.toList(),
            )
        }
        // A null list skips the ranking column entirely. An empty list still adds the padded
        // column, with no rows.
        if (topScorers != null) {
            Column(
                modifier = Modifier.padding(AppTheme.spacing.medium),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // One row per entry, in list order; the code does no sorting, and the row shows
                // each entry's ranking field.
                topScorers.forEach {
                    // The row whose player id equals playerId gets a one-dp rounded border so the
                    // viewed player stands out. The shown name prefers the nickname and falls back
                    // to the name when the nickname is empty. Clicking a row passes that player's
                    // id to onPlayerClick.
                    PlayerStatPositionRow(
                        modifier = if(it.player.id == playerId) Modifier.border(1.dp, DividerColors.divider, RoundedCornerShape(AppTheme.shapes.card.large)) else Modifier,
                        ranking = it.ranking.toString(),
                        image = { AsyncImage(model = it.player.imageMainUrl, contentDescription = null) },
                        name = if (it.player.nickname.isEmpty()) it.player.name else it.player.nickname,
                        points = "${it.value} " + stringResource(R.string.goals),
                        pointsColor = color ?: AppTheme.colors.accent.primary,
                        onPlayerClick ={onPlayerClick(it.player.id)}
                    )
                }
            }
        }
    }
}


/**
 * Outfield passing card: an overall success chart, two bars for successful and unsuccessful
 * passes, and long-pass totals with their accuracy.
 */
@Composable
fun playerStatsPasses(stats: PlayerStatsUIModel, color: Color?) {
    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
        shape = RoundedCornerShape(AppTheme.shapes.card.medium)
    ) {
        Text(
            text = stringResource(R.string.passes),
            modifier = Modifier.fillMaxWidth()
                .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
            color = LocalContentColor.current,
            style = AppTheme.typography.title50,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Example: 2 successful out of 3 gives 66.67, which round makes 67, shown as "67%".
            // round in kotlin.math rounds exact halves to the even neighbour, so 12.5 becomes 12.
            val successfulPasses =
                round((stats?.totalSuccessfulPasses ?: 0f) / (stats?.totalPasses ?: 0f) * 100).toInt()
            BarChart(
                value = "$successfulPasses%",
                valueStyle = AppTheme.typography.body20,
                textColor = LocalContentColor.current,
                label = stringResource(R.string.success).uppercase(),
                labelStyle = AppTheme.typography.text20bUppercase,
                values = listOf(
                    stats?.totalSuccessfulPasses ?: 0f,
                    stats?.totalUnsuccessfulPasses ?: 0f
                ),
                colors = listOf(
                    color ?: AppTheme.colors.chart.primary,
                    AppTheme.colors.chart.secondary,
                    AppTheme.colors.chart.tertiary
                ),
            )
            // The only weighted child in the row, so it fills whatever width the chart leaves.
            Column(
                modifier = Modifier.padding(start = AppTheme.spacing.medium).weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HorizontalBarStatDrawer(
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    statTitle = stringResource(R.string.football_successful_passes),
                    statValue = stats?.totalSuccessfulPasses ?: 0f,
                    maxValue = stats?.totalPasses ?: 0f,
                    statValueString = stats?.totalSuccessfulPasses?.toInt()?.toString() ?: "",
                    barColor = color ?: AppTheme.colors.chart.primary
                )
                HorizontalBarStatDrawer(
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    statTitle = stringResource(R.string.football_unsuccessful_passes),
                    statValue = stats?.totalUnsuccessfulPasses ?: 0f,
                    maxValue = stats?.totalPasses ?: 0f,
                    statValueString = stats?.totalUnsuccessfulPasses?.toInt()?.toString() ?: "",
                    barColor = AppTheme.colors.chart.secondary
                )
            }
        }
        // Long-pass accuracy is computed from its two parts, not from a stored total. Example: 6
        // completed and 4 failed gives 6/10*100 = 60, shown as "60%". With both at zero, 0/0 is
        // NaN, which toInt turns into "0%".
        CardStatsDrawer(
            highlightStatText = "",
            highlightStatValue = "",
            textStyle = AppTheme.typography.title50,
            modifier = Modifier,
            secondaryStatsList = mapOf(
                Pair(
                    stringResource(R.string.football_long_passes_completed),
                    stats?.successfulLongPasses?.toInt()?.toString() ?: ""
                ),
                Pair(
                    stringResource(R.string.football_unsuccessful_long_passes),
                    stats?.unsuccessfulLongPasses?.toInt()?.toString() ?: ""
                ),
                Pair(
                    stringResource(R.string.football_long_pass_accuracy),
                    "${
                        round((stats?.successfulLongPasses ?: 0f) / ((stats?.unsuccessfulLongPasses ?: 0f) + (stats?.successfulLongPasses
                            ?: 0f)) * 100).toInt()
                    }%"
                ),
            ).entries.toList(),
        )
    }
}


/**
 * Shooting card: a chart labelled with total shots, plus bars for shots on target and off target.
 */
@Composable
fun playerStatsShots(stats: PlayerStatsUIModel, color: Color?) {
    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.card),
        shape = RoundedCornerShape(AppTheme.shapes.card.medium)
    ) {
        Text(
            text = stringResource(R.string.shooting),
            modifier = Modifier.fillMaxWidth()
                .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
            color = LocalContentColor.current,
            style = AppTheme.typography.title50,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Off-target shots are not read from the model; they are derived below as total minus
            // on target.
            val stat1 = stats?.shotsOnTarget ?: 0f
            val stat2 = stats?.totalShots ?: 0f

            // Example: 4 on target out of 10 shots gives the label "10" and chart values [4, 6],
            // coloured with the first two colours.
            BarChart(
                value = stat2.toInt().toString(),
                valueStyle = AppTheme.typography.body20,
                textColor = LocalContentColor.current,
                label = stringResource(R.string.shooting).uppercase(),
                labelStyle = AppTheme.typography.text20bUppercase,
                values = listOf(stat1, stat2 - stat1),
                colors = listOf(
                    color ?: AppTheme.colors.chart.primary,
                    AppTheme.colors.chart.secondary,
                    AppTheme.colors.chart.tertiary
                ),
            )
            Column(
                modifier = Modifier.padding(start = AppTheme.spacing.medium).weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The on-target bar fills stat1 over stat2, so 4 of 10 fills 40 %.
                HorizontalBarStatDrawer(
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    statTitle = stringResource(R.string.football_on_target),
                    statValue = stat1,
                    maxValue = stat2,
                    statValueString = stat1.toInt().toString(),
                    barColor = color ?: AppTheme.colors.chart.primary
                )
                // The off-target bar uses the derived difference over the same total, so with 4
                // and 10 it shows "6" and fills 60 %. The two bars together fill one track.
                HorizontalBarStatDrawer(
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    statTitle = stringResource(R.string.football_shot_off_target),
                    statValue = stat2 - stat1,
                    maxValue = stat2,
                    statValueString = (stat2-stat1).toInt().toString(),
                    barColor = AppTheme.colors.chart.secondary
                )
            }

        }
    }
}
