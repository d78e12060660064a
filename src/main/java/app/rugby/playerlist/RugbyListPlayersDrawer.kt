/*
 * Renders a rugby player list drawer: with categories it shows a tab row above a horizontal pager
 * with one page per category, and otherwise a single list. Both paths turn a list of players into
 * a map from group name to players. They hand that map to ShowTabContent, which draws a two-column
 * lazy grid with a full-width header before each group's players, or an empty state when the map
 * is empty. The first page and the uncategorised view group starting players by position with
 * sorted keys, while other pages group by qualifier. A progress bar is emitted after either path
 * while loading.
 */
package app.rugby.playerlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.model.CategoryModel
import app.domain.grid.EmptyStateContent
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.domain.grid.ModuleEmptyState
import app.rugby.position.Player2
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import maker.common.tabs.CategorizedTabRow
import rugby.RugbySquad
import rugby.lineup.RugbyPlayersListCard
import java.util.SortedMap
import ui.error.EmptyView

@Composable
fun RugbyListPlayersDrawer(
    isLoading: Boolean,
    showPlaceholder: Boolean,
    categories: List<CategoryModel>,
    preset: FormPreset,
    pagerState: PagerState,
    squad: RugbySquad?,
    playerGroups: List<List<Player2>>?,
    playerVariant: RugbyPlayersListCard,
    metadataCollections: List<MetadataCollection>,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    val configuration = LocalContext.current

    // Only the first metadata collection is used; an empty list gives null, so targetEntityId
    // below is null too.
    var metadata = metadataCollections.let { it.getOrNull(0) }

    /* Option with categories */
    if (categories.isNotEmpty()) {
        // The page count is read through the lambda, so the pager follows categories.size if the
        // category list changes between recompositions.
        val newPagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { categories.size },
        )
        val targetEntityId = metadata?.targetEntityId
        ShowTabs(
            categories,
            squad,
            playerGroups,
            playerVariant,
            preset,
            targetEntityId,
            metadata,
            onPlayerClick,
            emptyState,
            onEmptyStateClick,
            newPagerState
        )
        /* Option without categories*/
    } else {
        ShowContent(
            squad = squad,
            playerGroups = playerGroups,
            preset = preset,
            playerVariant,
            metadata,
            onPlayerClick,
            emptyState,
            onEmptyStateClick
        )
    }
    // The progress bar is emitted after the content rather than instead of it, so any list already
    // drawn stays in place.
    if (isLoading) {
        ProgressBarModule()
    }
}

@Composable
fun ShowContent(
    squad: RugbySquad?,
    playerGroups: List<List<Player2>>?,
    preset: FormPreset,
    playerVariant: RugbyPlayersListCard,
    metadata: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    // A null squad draws nothing at all, not even the empty state.
    if (squad == null) {
        return
    }
    // No categories
    val players = playerGroups?.get(0)
    val grouped = players?.groupByNameSorted()

    ShowTabContent(
        grouped,
        playerVariant,
        onPlayerClick,
        emptyState,
        onEmptyStateClick
    )
}

@Composable
fun ShowTabContent(
    grouped: Map<String, List<Player2>>?,
    playerVariant: RugbyPlayersListCard,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    // Only a non-null empty map reaches the empty state; a null map falls through to the grid,
    // which then has no items.
    if (grouped?.isEmpty() == true) {
        // A supplied module empty state takes precedence over the generic no-results view.
        if (emptyState != null) {
            EmptyStateContent(
                emptyState,
                onEmptyStateClick = onEmptyStateClick
            )
        } else {
            EmptyView(stringResource(R.string.no_results_available))
        }
    } else {
        /* Two-column grid of players, one full-width header per group */
        Column(
            modifier =Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Two fixed columns match the span of 2 in FullWidthSpan, so each header fills a whole
            // row. For example, a group of 3 players gives a header row, then a row of two cards,
            // then a row with one card.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(AppTheme.dimens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
            ) {
                // Map iteration order decides group order: sorted keys from groupByNameSorted, or
                // first-appearance order from groupByQualifier.
                grouped?.forEach { (name, players) ->
                    item(span = FullWidthSpan) {
                        PlayerNameText(name)
                    }
                    items(players.size, span = { GridItemSpan(1) }) {
                        TabPlayerItems(playerVariant, players, onPlayerClick, it)
                    }
                }
            }
        }
    }
}

@Composable
fun ShowTabs(
    list: List<CategoryModel>,
    squad: RugbySquad?,
    playerGroups: List<List<Player2>>?,
    playerVariant: RugbyPlayersListCard,
    preset: FormPreset,
    targetEntityId: String?,
    metadata: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    newPagerState: PagerState,
) {
    // The scope is kept across recompositions and cancelled when ShowTabs leaves the composition;
    // it is passed to the tab content together with the pager state.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PreviewTabRow(colorOverrides = MakerTheme.colorOverrides) {
            CategorizedTabRow(newPagerState) {
                ShowTabsContent(list, newPagerState, scope)
            }
        }
        HorizontalPager(state = newPagerState) { page ->
            if (squad == null) {
                return@HorizontalPager
            }
            // All three groups are read on every page, so a non-null playerGroups needs at least
            // three lists whichever page is shown.
            val startingPlayers = playerGroups?.get(0)
            val subPlayers = playerGroups?.get(1)
            val staffPlayers = playerGroups?.get(2)
            // First page is grouped by position, the others by qualifier
            val grouped = if (page == Integer.parseInt("0")) startingPlayers?.groupByNameSorted() else if (page == Integer.parseInt("1")) subPlayers?.groupByQualifier() else staffPlayers?.groupByQualifier()
            ShowTabContent(
                grouped,
                playerVariant,
                onPlayerClick,
                emptyState,
                onEmptyStateClick,
            )
        }
    }
}

/** Groups players by their qualifier, keeping the order in which each qualifier first appears. */
fun List<Player2>.groupByQualifier(): Map<String, List<Player2>> {
    // The key is the qualifier's toString(), so players whose qualifiers print the same text share
    // one group.
    return this.groupBy {
        it.qualifier.toString().ifEmpty { "" }
    }
}

/**
 * Groups players by position name, falling back to the qualifier when the name is empty,
 * and sorts the groups with [ReverseStringComparator].
 */
fun List<Player2>.groupByNameSorted(): SortedMap<String, List<Player2>> {
    // Each key gets an S appended; for example, position Prop becomes key PropS, which is the text
    // the header shows and the value the comparator orders.
    return this.groupBy {
        // A non-empty position is kept as the name, and an empty one is replaced by the
        // qualifier's text.
        val name = it.position?.ifEmpty {
            it.qualifier.toString().ifEmpty { "" }
        }
        "${name}S"
    }.toSortedMap(ReverseStringComparator())
}
