/*
 * Draws a pager's tab row from the comparator data's tab list, one tab per entry. The tab matching
 * the pager's current page is marked selected, and clicking a tab scrolls the pager to that tab's
 * page.
 */
package app.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.content.model.CategoryModel
import app.domain.grid.ComparatorData
import app.mappers3.ModelMappers.randomAlphanumeric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow

@Composable
fun PagerContent(pagerState: PagerState, tabs: ComparatorData, viewModel: PreviewAppViewModel, scope: CoroutineScope){
    // The flag is true only with three or more tabs, so a row of two tabs gets false.
    CategorizedTabRow(pagerState, tabs.tabs.size > 2){
        tabs.tabs.forEachIndexed { index, tab ->
            // Tabs without a title get a random one, kept for the tab across recompositions
            val randomName = remember(tab.label.id) { randomAlphanumeric(16) }
            CategorizedTab(
                tabIndex = index,
                selectedIndex = pagerState.currentPage,
                item = CategoryModel(
                    id = tab.label.id,
                    name = tab.label.name.ifEmpty { randomName },
                    slug = ""
                ),
                onClick = { scope.launch { pagerState.scrollToPage(it) } },
            )
        }
    }
}
