/*
 * Turns a tab index into a page change by launching a coroutine in the given scope that scrolls
 * the pager.
 */
package rugby.peltavio.livescreen

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageChangeHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch {
            ScrollToPageEffect(pagerState, page)
        }
    }
}
