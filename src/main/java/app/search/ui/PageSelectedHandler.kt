/*
 * Used as a tab click callback: launches a coroutine on the given scope that jumps the pager to
 * the clicked index.
 */
package app.search.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageSelectedHandler(
    val state: PagerState,
    val scope: CoroutineScope
): Function1<Int, Unit> {
    override fun invoke(index: Int) {
        scope.launch {
            ScrollToPageEffect(state, index)
        }
    }
}
