/*
 * Renders a search tab section as a lazily composed list driven entirely by a paging flow of
 * search elements. The flow is collected into lazy paging items. The first list entry is a section
 * header whose count is read from the first loaded element's `groupCount` rather than from the
 * list size. Each later entry shows one element and forwards taps to `onElementClick`. When no
 * flow is passed, only the padded, empty outer column is drawn.
 */
package search.tabs

import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import search.SearchElement

@Composable
fun <T : SearchElement> SearchGenericItemPaged(
    pagingFlow: Flow<PagingData<T>>? = null,
    isExpanded: Boolean = true,
    tabName: String,
    onClickSeeAll: () -> Unit,
    onElementClick: (SearchElement) -> Unit,
) {
    val pagingItems = pagingFlow?.collectAsLazyPagingItems()

    Column(
        modifier = Modifier
            .heightIn(min = 32.dp)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (pagingItems != null) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = AppTheme.dimens.spacing),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Section header as first item
                item {
                    // With `itemCount` 0, or a first item not yet loaded (null), the count falls
                    // back to 0; otherwise the first element's `groupCount` is used for the whole
                    // section.
                    SearchSectionHeader(
                        sectionTitle = tabName,
                        groupCount = pagingItems.itemCount.takeIf { it > 0 }?.let {
                            pagingItems[0]?.groupCount ?: 0
                        } ?: 0,
                        isExpanded = isExpanded,
                        onClickSeeAll = onClickSeeAll
                    )
                }

                // Items
                items(pagingItems.itemCount) { index ->
                    val item = pagingItems[index] as SearchElement
                    DisplaySearchCommonElementGeneric(
                        element = item,
                        onElementClick = onElementClick
                    )
                    // This 12 dp spacer is added on top of the `spacedBy(AppTheme.dimens.spacing)`
                    // gap between list entries.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}
