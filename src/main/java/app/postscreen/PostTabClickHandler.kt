/*
 * Scrolls the pager to the category whose id is "stats" and then reports that same index through
 * onTabSelected. If there is no such category, it uses page 0.
 */
package app.postscreen

import androidx.compose.foundation.pager.PagerState
import app.content.model.CategoryModel
import app.domain.grid.PageRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Because it implements a function type, an instance can be passed wherever a (PageRef) -> Unit
 * callback is expected.
 */
class PostTabClickHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val posts: List<CategoryModel>,
    private val onTabSelected: (Int) -> Unit,
) : (PageRef) -> Unit {
    override fun invoke(ref: PageRef) {
        scope.launch {
            // indexOfFirst gives -1 when no id matches, so a list without "stats" ends up on page
            // 0.
            val index: Int = posts.indexOfFirst { it.id == "stats" }
            // An offset of 0f aligns the start of the target page with the pager's snap position.
            pagerState.scrollToPage(
                if (index < 0) {
                    0
                } else {
                    index
                },
                0f
            )
            // Runs only after the scroll completes, and reports the tab scrolled to.
            onTabSelected(if (index < 0) 0 else index)
        }
    }
}
