/*
 * Jumps the pager straight to a page without animation, suspending until done.
 */
package news.allnews

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
