package app.ui.generic

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.domain.grid.ComparatorData
import app.content.model.CategoryModel
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.mappers3.ModelMappers

/**
 * Renders the content of the tab pager.
 *
 * Delegates to [CategorizedTabRow].
 *
 * @param pagerState Pager state.
 * @param tabs Tab data.
 * @param viewModel Screen view model that maps each tab area to its category model.
 * @param scope Scope used to scroll the pager when a tab is selected.
 */
@Composable
private fun PagerContent(
    pagerState: PagerState,
    tabs: ComparatorData,
    viewModel: GenericScreenViewModel,
    scope: CoroutineScope
) {
    // More than two tabs makes the row scrollable; with zero to two tabs it stays fixed.
    val isScrollable = tabs.tabs.size > 2
    CategorizedTabRow(
        pagerState = pagerState,
        scrollable = isScrollable
    ) {
        tabs.tabs.forEachIndexed { index, gridTab ->
            val currentPage = pagerState.currentPage
            // Re-bound locally so the click lambda below captures this value.
            val pagerState = pagerState
            viewModel.run {
                val label = gridTab.label
                // A missing label or an empty name falls back to a random 16-character string, so
                // every tab gets a non-empty title.
                val name = label?.run {
                    this.name.ifEmpty {
                        ModelMappers.randomAlphanumeric(
                            length = 16
                        )
                    }
                } ?: ModelMappers.randomAlphanumeric(
                    length = 16
                )
                // The label's id is the tab's slug; a missing label gives an empty one.
                val slug = label?.id.orEmpty()

                // Selecting a tab launches the pager scroll in the given scope, because scrolling
                // suspends.
                CategorizedTab(
                    tabIndex = index,
                    selectedIndex = currentPage,
                    item = CategoryModel(
                        id = slug,
                        name = name,
                        slug = slug
                    ),
                    onClick = {
                        scope.launch { pagerScrollCoroutine(pagerState = pagerState, page = it) }
                    }
                )
            }
        }
    }
}
