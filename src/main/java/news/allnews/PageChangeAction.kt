/*
 * Tab click callback that launches ScrollToPageEffect in the given scope, moving the pager to the
 * clicked page index.
 */
package news.allnews

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageChangeAction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        scope.launch { ScrollToPageEffect(pagerState, it) }
    }
}
