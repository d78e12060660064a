/*
 * Scrolls the pager to the requested page by launching a coroutine in the given scope, because
 * scrollToPage suspends and invoke does not.
 */
package app.comparator.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class PageChangeHandler(val pagerState: PagerState, val scope: CoroutineScope) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch {
            pagerState.scrollToPage(page)
        }
    }
}
