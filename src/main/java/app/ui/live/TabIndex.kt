package app.ui.live

import androidx.compose.foundation.pager.PagerState
import app.content.model.CategoryModel

/** Moves the pager to the tab whose id is [id]; nothing happens when no tab has it. */
internal suspend fun index(id: String, pagerState: PagerState, tabs: List<CategoryModel>) {
    val page = tabs.indexOfFirst { it.id == id }
    if (page >= 0) pagerState.animateScrollToPage(page)
}
