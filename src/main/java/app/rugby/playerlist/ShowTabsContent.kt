/*
 * Emits one CategorizedTab for each non-null category and gives it the list index and the pager's
 * current page. A tab's click callback starts a coroutine in the given scope that moves the pager
 * to the page the tab reports.
 */
package app.rugby.playerlist

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab

@Composable
internal fun ShowTabsContent(
    tabs: List<CategoryModel?>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    run {
        // Null entries draw nothing but still use up an index, so each tab's index matches its
        // position in tabs.
        tabs.forEachIndexed { index, model ->
            model?.let {
                // Selecting a tab scrolls the pager to that page
                CategorizedTab(index, pagerState.currentPage, it, {
                    scope.launch {
                        // scrollToPage suspends, so it has to run inside launch; it jumps straight
                        // to the page without animating.
                        pagerState.scrollToPage(it)
                    }
                })
            }
        }
    }
}
