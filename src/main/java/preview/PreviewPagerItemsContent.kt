/*
 * Emits one CategorizedTab per category and marks a tab selected when its index equals the pager's
 * current page. A click launches a coroutine in the given scope that moves the pager to the
 * clicked tab.
 */
package preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.content.model.CategoryModel
import maker.common.tabs.CategorizedTab

@Composable
fun PreviewPagerItemsContent(
    items: List<CategoryModel>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    items.forEachIndexed { index, item ->
        CategorizedTab(
            tabIndex = index,
            selectedIndex = pagerState.currentPage,
            item = item,
            onClick = { newIndex: Int ->
                scope.launch {
                    // scrollToPage suspends, hence the launch, and it jumps straight to the page
                    // without animating.
                    pagerState.scrollToPage(newIndex)
                }
            }
        )
    }
}
