/*
 * Draws one tab per category and marks the tab at the pager's current page; tapping a tab jumps
 * the pager to that tab's page.
 */
package allvideos

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab

@Composable
fun CategoryListContent(
    pagerState: PagerState,
    categories: List<CategoryModel>,
    scope: CoroutineScope,
) {
    categories.forEachIndexed { index, category ->
        CategorizedTab(index, pagerState.currentPage, category) {
            // scrollToPage suspends, so it is launched in the caller's scope and jumps to the page
            // without animation.
            scope.launch {
                pagerState.scrollToPage(it)
            }
        }
    }
}
