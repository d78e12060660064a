/*
 * Emits one CategorizedTab per category, in list order, selecting the tab whose index equals the
 * pager's current page.
 */
package app.gallery.allgalleries

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab

@Composable
fun TabPagesContent(
    items: List<CategoryModel>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    // Clicks jump the pager without animation; scrollToPage suspends, so it runs in the caller's
    // scope.
    items.forEachIndexed { index, item ->
        CategorizedTab(
            tabIndex = index,
            selectedIndex = pagerState.currentPage,
            item = item,
            onClick = { position -> scope.launch { pagerState.scrollToPage(position) } }
        )
    }
}
