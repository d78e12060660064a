/*
 * Acts as a PageRef callback that scrolls the pager to the tab whose id is "stats" and then passes
 * that page index to onTabSelected.
 */
package app.ui.live

import androidx.compose.foundation.pager.PagerState
import app.content.model.CategoryModel
import app.domain.grid.PageRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LiveScreenTabClickHandler(
    private val scope : CoroutineScope,
    private val state : PagerState,
    private val tabs : List<CategoryModel>,
    private val onTabSelected : ((Int) -> Unit)
) : (PageRef) -> Unit {
    override fun invoke(pageRef: PageRef) {
        scope.launch {
            val tabpos = tabs.indexOfFirst { tab -> tab.id == "stats" }
            // For tabs [live, stats], tabpos is 1. If no tab has the id "stats", indexOfFirst
            // returns -1 and page 0 is used.
            val positionToScrollTo = if (tabpos < 0) 0 else tabpos
            state.scrollToPage(positionToScrollTo, 0f)
            onTabSelected(positionToScrollTo)
        }
    }
}
