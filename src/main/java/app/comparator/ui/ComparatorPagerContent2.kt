/*
 * Draws one categorized tab for each entry in the view model's tab categories, and passes each tab
 * the pager's current page and a page-change handler built from the pager state and coroutine
 * scope.
 */
package app.comparator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import maker.common.tabs.CategorizedTab

internal class ComparatorPagerContent2(
    private val pagerState: PagerState,
    private val viewModel: ComparatorPageViewModel,
    private val coroutineScope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The non-null assertion throws if tabCategories has no value yet, so categories must be
        // loaded before this runs.
        val categories = viewModel.tabCategories.value!!
        categories.forEachIndexed { index, category ->
            CategorizedTab(
                index,
                pagerState.currentPage,
                category,
                PageChangeHandler(pagerState, coroutineScope)
            )
        }
    }
}
