/*
 * Jumps a Compose pager straight to a fixed page without animation.
 */
package app.teamdetail

import androidx.compose.foundation.pager.PagerState

private class PagerScrollEffect(
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend fun run() {
        pagerState.scrollToPage(page)
    }
}
