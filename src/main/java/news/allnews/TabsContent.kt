/*
 * Draws one CategorizedTab per category in list order. Each tab is wired through PageChangeAction
 * to scroll the shared pager to its own index.
 */
package news.allnews

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import maker.common.tabs.CategorizedTab

class TabsContent(
    private val items: List<CategoryModel>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // Reading currentPage here recomposes the tabs when the pager moves, so the selected tab
        // follows the page.
        items.forEachIndexed { index, item ->
            CategorizedTab(
                tabIndex = index,
                selectedIndex = pagerState.currentPage,
                item = item,
                onClick = PageChangeAction(pagerState, scope)
            )
        }
    }
}
