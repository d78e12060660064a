/*
 * Renders a ranked list of stat leaders as a titled column. It shows a heading chosen from the
 * filter and stat type, the first item as a large card, and the remaining items as rows inside a
 * bordered card. A remembered boolean decides whether rows beyond the third rank are drawn, and
 * the button shown when more than three items exist flips it. The filter decides once whether each
 * entry's id and clickability come from its team or its player, and every click is forwarded
 * unchanged to the caller's itemClicked.
 */
package football.ui.top10

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.PlaceholderUtils
import app.content.model.WallpaperSize
import app.football.squad.NameFormat
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.ui.components.ActionButton
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import data.format.shortTeamName
import app.stats.FilterType
import app.stats.StatType
import top10.Top10BigItem
import top10.Top10Row
import topplayers.Top10Item

/**
 * Expects items already in ranking order. An empty list still draws the heading and a big item
 * built from empty strings and the placeholder shield. The optional color replaces only the
 * heading's text color.
 */
@Composable
fun Top10Drawer(
    items: List<Top10Item>,
    type: StatType,
    filter: FilterType,
    color: Color? = null,
    itemClicked: (String, String) -> Unit
) {
    // Starts collapsed and is kept across recompositions by remember, so toggling it redraws only
    // the rows that depend on it.
    val openSeeMore = remember { mutableStateOf(false) }
    // Null when items is empty, which is why every big-item argument reads through safe calls. For
    // the big image, the LARGE-size URL is used, and imageMainUrl is substituted only when that
    // resolved URL is empty, not when the player has no image.
    val top = items.firstOrNull()
    // True for every filter except PLAYERS, CLUB and COMPETITION, for example TEAMS. Both the big
    // item and the rows then take their id and enabled state from the team instead of the player.
    val isTeam =
        filter != FilterType.PLAYERS && filter != FilterType.CLUB && filter != FilterType.COMPETITION
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            when (filter.value) {
                FilterType.COMPETITION.value, FilterType.CLUB.value ->
                    when (type) {
                        StatType.GOALS -> stringResource(R.string.top_scorers)
                        StatType.CLEANSHEETS -> stringResource(R.string.clean_sheets)
                        StatType.ASSISTS -> stringResource(R.string.top_assists)
                        else -> ""
                    }
                FilterType.PLAYERS.value, FilterType.TEAMS.value ->
                    when (type) {
                        StatType.GOALS -> stringResource(R.string.ch_stats_goals)
                        StatType.ASSISTS -> stringResource(R.string.ch_stats_assists)
                        StatType.CLEANSHEETS -> stringResource(R.string.ch_stats_cleansheets)
                        StatType.PASSES -> stringResource(R.string.ch_stats_passes)
                        StatType.TIME_PLAYED -> stringResource(R.string.ch_stats_minutes_played)
                        StatType.SHOTS -> stringResource(R.string.ch_stats_shots)
                        StatType.WINS -> stringResource(R.string.ch_stats_wins)
                        StatType.LOSSES -> stringResource(R.string.ch_stats_defeats)
                        StatType.BALL_POSSESSION -> stringResource(R.string.ch_stats_ball_possession)
                        else -> ""
                    }
                else -> ""
            },
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 24.dp),
            color = color ?: AppTheme.colors.onSurface,
            style = AppTheme.typography.titleMedium,
        )
        // The first entry is shown large; the rest are listed below it.
        Top10BigItem(
            idItem = if (isTeam) top?.team?.id.orEmpty() else top?.player?.id.orEmpty(),
            image = top?.player?.let { player ->
                player.image
                    ?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) }
                    ?.ifEmpty { player.imageMainUrl }
            } ?: "",
            name = top?.player?.nickname ?: "",
            imageShield = top?.team?.getShortDisplayName()
                ?: stringResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
            subtitleName = top?.team?.getNameFor(NameFormat.LONG).orEmpty(),
            ranking = top?.ranking?.value.toString(),
            filter = filter.value,
            enabled = if (isTeam) top?.team?.isClickable == true else top?.player?.isClickable == true,
            itemClicked = itemClicked,
        )
        // With a single item only the heading and big item appear, and no empty card is drawn.
        if (items.size > 1) {
            CustomCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(AppTheme.shapes.medium.radius()),
                border = BorderStroke(1.dp, AppTheme.colors.border.divider),
            ) {
                // The background sits on this inner column, so the row area keeps the surface
                // color inside the card's rounded border.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface.background)
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only two rows are shown until the list is expanded.
                    items.drop(1).forEachIndexed { index, item ->
                        if (index < 2 || openSeeMore.value) {
                            // The index counts from zero after dropping the leader, so index 0 is
                            // labelled position 2. With five items, the collapsed list shows
                            // positions 2 and 3, and the expanded list shows 2 to 5. Unlike the
                            // big item, the rows read team and player without null checks.
                            Top10Row(
                                entityId = if (isTeam) item.team.id else item.player.id,
                                position = "${index + 2}",
                                name = item.team.getShortDisplayName(),
                                nickname = item.player.shortTeamName(),
                                description = item.team.getNameFor(NameFormat.LONG),
                                value = item.ranking.value.toString(),
                                type = filter.value,
                                isEntityClickable = if (isTeam) item.team.isClickable else item.player.isClickable,
                                itemClicked = itemClicked,
                            )
                        }
                    }
                    // More than three items means at least one row is hidden while collapsed. With
                    // exactly three, both rows are already visible, so no button is drawn.
                    if (items.size > 3) {
                        // The remembered lambda toggles the same state object, so one button both
                        // expands and collapses the list. ScorerRow receives that state to draw
                        // its label.
                        ActionButton(
                            onClick = remember { { openSeeMore.value = !openSeeMore.value } },
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .height(40.dp)
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(AppTheme.shapes.medium.radius()),
                            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
                        ) { ScorerRow(openSeeMore) }
                    }
                }
            }
        }
    }
}
