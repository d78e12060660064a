/*
 * Groups the standings by group name and draws each group as a column: an optional title, then a
 * horizontally scrolling row of team cards. Each standings item is reduced to display strings, and
 * these go to HorizontalStandingsItemContent. Clicks are routed through a TeamClickHandler that
 * wraps the item and onClickTeam. Each group keeps its own LazyListState. After composition, an
 * effect uses that state to scroll the row toward the selected team's card.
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
import app.mapping.formatNumberWithDecimals
import app.domain.grid.GridConfig
import app.standings.ui.GroupTitleName
import kotlinx.coroutines.launch
import app.content.model.CommonStandingsItem
import app.football.squad.NameFormat
import app.theme.LocalSpacings

/**
 * Composable that displays horizontal standings container
 */
@Composable
fun HorizontalStandingsWithContainer(
    modifier: Modifier = Modifier,
    standingsItems: List<CommonStandingsItem>,
    gridConfig: GridConfig,
    teamId: String,
    onClickTeam: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Items with a null group or a null group name all fall under the empty key. groupBy keeps the
    // order in which keys first appear, and keeps the item order within each group.
    val groupStandings = standingsItems.groupBy { it.group?.name.orEmpty() }
    groupStandings.forEach { (groupName, items) ->
        val listState = rememberLazyListState()
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Card width is derived from the screen width and truncated by toInt. For example, 360dp
        // gives 360 / 1.4 = 257.14, which becomes 257.
        val itemWidth = (screenWidthDp / 1.4).toInt()
        Column(
            modifier = modifier.padding(vertical = LocalSpacings.current.size40),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A title appears only when the name is non-empty and there are at least two groups,
            // so a single named group never shows one.
            if (groupName.isNotEmpty() && groupStandings.size > 1)
            {
                GroupTitleName(
                    title = groupName,
                    gridConfig = gridConfig
                )
                Spacer(Modifier.height(LocalSpacings.current.size40))
            }
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = LocalSpacings.current.size40),
                horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.size20)
            ) {
                items(
                    count = items.size,
                ) { index ->
                    val item = items[index]
                    // Every field falls back to an empty string, so a missing team, position or
                    // points value renders as blank text rather than failing.
                    val teamName = item.team?.id.orEmpty()
                    val teamShort = item.team?.getNameFor(NameFormat.SHORT).orEmpty()
                    val rank = item.position?.toString().orEmpty()
                    val teamLogo = item.team?.getLogoUrl().orEmpty()
                    val points = item.points?.let { formatNumberWithDecimals(it) }.orEmpty()
                    // entityId gets the selected teamId for every card, not the id of the card's
                    // own team.
                    HorizontalStandingsItemWithContainer.HorizontalStandingsItemContent(
                        teamName = teamName,
                        teamShortName = teamShort,
                        rank = rank,
                        teamLogo = teamLogo,
                        points = points,
                        entityId = teamId,
                        itemClick = TeamClickHandler(item, onClickTeam)
                    )
                }
            }
            // Scroll the row so that the selected team's card comes into view
            LaunchedEffect(groupName) {
                // The effect is keyed only on groupName, so a later change to teamId or to the
                // items does not re-run the scroll.
                coroutineScope.launch {
                    // indexOfFirst returns -1 when no item in this group has the selected team's
                    // id, and in that case the row is left where it is.
                    val myIndex = items.indexOfFirst { it.team?.id == teamId }
                    if (myIndex != -1) {
                        // A negative offset pushes the target card away from the row's start, so
                        // that earlier cards stay in view before it.
                        val offset = -itemWidth
                        listState.animateScrollToItem(myIndex, offset)
                    }
                }
            }
        }
    }
}
