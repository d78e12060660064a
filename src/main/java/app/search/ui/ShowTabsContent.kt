/*
 * Draws one CategorizedTab per category and marks the pager's current page as selected. Each tab's
 * click goes to a PageSelectedHandler that jumps the pager to that tab.
 */
package app.search.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import maker.common.tabs.CategorizedTab

class ShowTabsContent(
    val state: PagerState,
    val tabItems: List<CategoryModel>,
    val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // Tab index is the list position, so the third item (index 2) is selected on, and jumps
        // to, pager page 2; reading currentPage here recomposes the tabs when the page changes.
        tabItems.withIndex().forEach { (index, title) ->
            CategorizedTab(
                tabIndex = index,
                selectedIndex = state?.currentPage!!,
                item = title,
                onClick = PageSelectedHandler(state, scope)
            )
        }
    }
}
