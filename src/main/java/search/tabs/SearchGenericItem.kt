/*
 * Renders one search tab section from either a fixed group of results or a paged flow of (element,
 * Int) pairs, choosing between them with `showGroupedItems`. The paged flow is collected into lazy
 * paging items once per composition. A single `when` then picks one of four layouts: grouped list,
 * loaded paged list, progress bar, or header only. Every list layout is a `SearchSectionHeader`
 * followed by one `DisplaySearchCommonElementGeneric` per element, each forwarding taps to
 * `onElementClick`.
 */
package search.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.components.ProgressBarModule
import kotlinx.coroutines.flow.Flow
import search.SearchElement
import unnamed.VerticalSpacer

@Composable
fun <T : SearchElement> SearchGenericItem(
    pagingItems: Flow<PagingData<Pair<T, Int>>>? = null,
    isExpanded: Boolean = true,
    group: SearchGroup<T>?,
    tabName: String,
    showGroupedItems: Boolean = false,
    onClickSeeAll: () -> Unit,
    onElementClick: (T) -> Unit,
) {
    // Collect the paging items if pagingItems are provided
    val items = pagingItems?.collectAsLazyPagingItems()

    Column(
        modifier = Modifier
            .heightIn(min = 32.dp)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Branches are tested in order, so the loading check below is reached only when the paged
        // list has no items yet; a refresh that reloads existing items keeps showing them instead
        // of the spinner.
        when {
            // When showing grouped items, display the items of the group
            showGroupedItems && group != null && group.count > 0 -> {
                SearchSectionHeader(
                    sectionTitle = tabName,
                    groupCount = group.count,
                    isExpanded = isExpanded,
                    onClickSeeAll = onClickSeeAll
                )

                // Iterate through all group items and display them
                group.items.forEach { item ->
                    DisplaySearchCommonElementGeneric(
                        element = item,
                        onElementClick = onElementClick
                    )
                    // Grouped entries get 12 dp between them, while paged entries below get 20 dp.
                    VerticalSpacer(12, Modifier)
                }
            }

            // When showing all items, handle the paginated data
            !showGroupedItems && items != null && items.itemCount > 0 -> {
                // The header count here is the number of items the paging list currently knows
                // about, not `group.count`.
                SearchSectionHeader(
                    sectionTitle = tabName,
                    groupCount = items.itemCount,
                    isExpanded = isExpanded,
                    onClickSeeAll = onClickSeeAll
                )

                // Display the already loaded paginated data
                items.itemSnapshotList.items.forEach { item ->
                    DisplaySearchCommonElementGeneric(
                        element = item.first,
                        onElementClick = onElementClick
                    )
                    VerticalSpacer(20, Modifier)
                }
            }

            // Reached only when `itemCount` is 0, so the spinner replaces an empty list rather
            // than overlaying results.
            !showGroupedItems && items != null && items.loadState.refresh is LoadState.Loading -> {
                // Show a progress indicator while loading
                ProgressBarModule()
            }

            else -> {
                // Show empty state
                SearchSectionHeader(
                    sectionTitle = tabName,
                    groupCount = group?.count ?: 0,
                    isExpanded = isExpanded,
                    onClickSeeAll = onClickSeeAll
                )
            }
        }
    }
}
