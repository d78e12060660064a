/*
 * Jumps the pager straight to the page, with no scroll animation.
 */
package app.search.ui

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageEffect(
    pager: PagerState,
    page: Int
) = pager.scrollToPage(page)
