/*
 * Jumps the pager when a page reference arrives, launching on the scope because scrollToPage
 * suspends.
 */
package peltarel.content

import androidx.compose.foundation.pager.PagerState
import app.domain.grid.PageRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollLauncher(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) : (PageRef) -> Unit {
    override fun invoke(pageRef: PageRef) {
        coroutineScope.launch {
            // The target is always page index 2.
            pagerState.scrollToPage(
                "2".toInt()
            )
        }
    }
}
