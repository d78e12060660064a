/*
 * Draws a tab row bound to a pager, with one tab per category in posts. The tab whose index equals
 * the pager's current page is shown as selected, and tapping a tab moves the pager to the page
 * that the tab reports.
 */
package app.postscreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow

@Composable
fun PostPagerContainer(
    pagerState: PagerState,
    posts: List<CategoryModel>,
    scope: CoroutineScope
) {
    CategorizedTabRow(
        pagerState = pagerState,
        content = {
            posts.forEachIndexed { index, stringTabPage ->
                CategorizedTab(
                    tabIndex = index,
                    selectedIndex = pagerState.currentPage,
                    item = stringTabPage,
                    onClick = { nextPage ->
                        scope.launch {
                            // scrollToPage suspends and jumps without animation, so it runs in a
                            // coroutine launched on the caller's scope rather than directly in the
                            // click callback.
                            pagerState.scrollToPage(nextPage)
                        }
                    }
                )
            }
        }
    )
}
