/*
 * Draws one CategorizedTab per entry of gridTabs.tabs, giving each its index, the pager's current
 * page, a CategoryModel built from the tab's label, and a PageChangeHandler over the same
 * pagerState and scope.
 */
package app.comparator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope as j0_2
import app.domain.grid.ComparatorData
import app.mappers3.ModelMappers
import app.content.model.CategoryModel
import maker.common.tabs.CategorizedTab

class ComparatorGridContent(
    private val pagerState: PagerState,
    private val gridTabs: ComparatorData,
    private val tabSelector: j0_2
) {
    @Composable
    operator fun invoke() {
        gridTabs.tabs.forEachIndexed { index, tab ->
            CategorizedTab(
                index,
                pagerState.currentPage,
                CategoryModel(
                    name = tab.label?.name.orEmpty(),
                    id = tab.label?.id ?: "",
                    slug = tab.label?.id ?: "",
                ),
                PageChangeHandler(pagerState, tabSelector)
            )
        }
    }
}
