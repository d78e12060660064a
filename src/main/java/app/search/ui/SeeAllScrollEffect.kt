/*
 * Same immediate, unanimated jump as ScrollToPageEffect, used for see-all clicks.
 */
package app.search.ui

import androidx.compose.foundation.pager.PagerState

suspend fun SeeAllScrollEffect(
    pager: PagerState,
    page: Int
) = pager.scrollToPage(page)
