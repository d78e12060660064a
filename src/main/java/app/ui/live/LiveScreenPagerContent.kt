/*
 * Draws a tab row bound to a pager, with one tab for each category. Clicking a tab scrolls the
 * pager, and the tab row shows the pager's current page as selected.
 */
package app.ui.live

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LiveScreenPagerContent(
    private val state : PagerState,
    private val tabs : List<CategoryModel>,
    private val scope : CoroutineScope
) {

    @Composable
    operator fun invoke(){
        CategorizedTabRow(state){
            tabs.forEachIndexed { index, category ->
                CategorizedTab( index,state.currentPage,category)
                {
                    // scrollToPage is a suspend function, so the click callback launches it in the
                    // supplied scope rather than calling it directly.
                    scope.launch {
                        state.scrollToPage(it)
                    }
                }

            }
        }
    }
}
