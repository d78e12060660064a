/*
 * Renders standings as one horizontally scrolling row per group, with no surrounding container.
 * Items are grouped by their group letter. Each group gets its own Column holding an optional
 * title and a LazyRow whose scroll state it remembers. After composition, a launched effect
 * scrolls that row to the item whose team id matches teamId. All groups launch their scrolls from
 * the one shared coroutine scope.
 */
package app.standings.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.content.model.CommonStandingsItem
import app.domain.grid.GridConfig
import app.standings.ui.GroupTitleName
import app.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun HorizontalStandingsWithoutContainer(
    modifier: Modifier = Modifier,
    standingsItems: List<CommonStandingsItem>,
    gridConfig: GridConfig,
    teamId: String,
    onClickTeam: (teamId: String) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Items with no group fall under the empty-string key, so ungrouped items end up together in
    // one row; groupBy keeps keys in first-seen order.
    val groups = standingsItems.groupBy { it.group?.letter ?: "" }

    groups.forEach { groupEntry ->
        val state = rememberLazyListState()
        val screenWidth = LocalConfiguration.current.screenWidthDp
        // For example, a 360 dp wide screen gives 360 / 1.4 = 257.14, truncated to 257.
        val offset = (screenWidth / 1.4).toInt()

        Column(
            modifier = modifier
                .padding(horizontal = 0.dp, vertical = AppTheme.dimens.d),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A title is drawn only when the group has a letter and there is more than one group,
            // so a single table shows no heading.
            if (groupEntry.key.isNotEmpty() && groups.size > 1) {
                GroupTitleName(title = groupEntry.key, gridConfig = gridConfig)
                Spacer(modifier = Modifier.height(AppTheme.dimens.d))
            }
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = AppTheme.dimens.d),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.b)
            ) {
                items(
                    count = groupEntry.value.size,
                    contentType = { index -> groupEntry.value[index].javaClass.name }
                ) { index ->
                    StandingsItemDividerContent(
                        items = groupEntry.value,
                        entry = groupEntry,
                        teamId = teamId,
                        onClickTeam = onClickTeam,
                        gridConfig = gridConfig,
                        index = index
                    )
                }
            }

            // Because the effect is keyed on the group's key, it restarts only when that key
            // changes, not when teamId alone changes.
            LaunchedEffect(key1 = groupEntry.key) {
                coroutineScope.launch {
                    // Scroll so that the selected team's item comes into view
                    val index = groupEntry.value.indexOfFirst { item -> item.team?.id == teamId }
                    // indexOfFirst returns -1 when no item's team id matches, which includes items
                    // with a null team, and then the row is left where it is.
                    if (index != -1)
                        // The computed offset is passed negated as the scroll offset for the
                        // target item.
                        state.animateScrollToItem(index, -offset)
                }
            }
        }

    }
}
