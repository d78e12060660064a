/*
 * Draws a CategorizedTab for each category with its index and the pager's current page, giving
 * each a new PageChangeHandler that scrolls the shared pager.
 */
package rugby.peltavio.livescreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import maker.common.tabs.CategorizedTab

@Composable
fun TabPagerContent(
    tabs: List<CategoryModel>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    tabs.forEachIndexed { index, tab ->
        val onSelected = PageChangeHandler(pagerState, scope)
        CategorizedTab(index, pagerState.currentPage, tab, onSelected)
    }
}
