package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.theme.AppTheme

/**
 * Vertical grid that shows [list], or else the loaded items of [items], two items per row.
 *
 * Inner rows use IntrinsicSize.Max so both items have equal height.
 * With an odd count, the last item takes half of its row.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun <T : Any> LazyVerticalGridTwoColumnsSameHeight(
    content: @Composable (T, Modifier) -> Unit,
    items: LazyPagingItems<T>? = null,
    list: List<T>? = null,
) {
    val itemSpacing = AppTheme.spacing.itemSpacing
    val verticalSpacing = AppTheme.spacing.rowSpacing
    val contentPadding = AppTheme.spacing.contentPadding

    // When list is non-null it wins over items. With paging, only pages already loaded are shown.
    // If both are null, the grid is empty.
    val buildItems: LazyGridScope.() -> Unit = {
        val currentItems = list ?: items?.itemSnapshotList?.items

        currentItems?.let { loadedItems ->
            val nonCompleteLoad = loadedItems.size / 2

            // One grid line per full pair. For example, 5 items give 2 rows (indices 0–1 and 2–3),
            // and the fifth goes to the odd-count row below.
            items(nonCompleteLoad) { rowIndex ->
                val item1 = rowIndex * 2
                val item2 = item1 + 1

                // The row takes the taller item's intrinsic height, so both cells get the same
                // height bound.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each side pads by itemSpacing, so paired items sit twice itemSpacing apart.
                    // Reading the paged item by index lets paging load the next page near the end.
                    if (list == null) items?.let { it[item2 + it.itemSnapshotList.placeholdersBefore] }
                    content(loadedItems[item1], Modifier.padding(end = itemSpacing).weight(1f))

                    if (item2 < loadedItems.size) {
                        content(loadedItems[item2], Modifier.padding(start = itemSpacing).weight(1f))
                    }
                }
            }

            val isOddCount = loadedItems.size % 2
            if (isOddCount != 0) {
                item {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Half weight keeps the lone item in the left column. With no padding, it
                        // is itemSpacing wider than a paired item.
                        if (list == null) items?.let { it[loadedItems.lastIndex + it.itemSnapshotList.placeholdersBefore] }
                        content(loadedItems.last(), Modifier.weight(0.5f))
                        Spacer(modifier = Modifier.weight(0.5f))
                    }
                }
            }
        }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(1), // each grid line is a Row holding two items
        contentPadding = PaddingValues(contentPadding),
        verticalArrangement = Arrangement.spacedBy(space = verticalSpacing),
        horizontalArrangement = Arrangement.Center,
    ) {
        buildItems(this)
    }
}
