/*
 * Jumps the pager straight to the given page without animation, suspending until the jump is done.
 */
package app.ui.generic

import androidx.compose.foundation.pager.PagerState

internal suspend fun pagerScrollCoroutine(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
