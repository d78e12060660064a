/*
 * Composable lambda that draws one CategorizedTab per category, marking as selected the tab whose
 * index equals the pager's current page. Clicking a tab jumps the pager to that page without
 * animation, then raises the view model's initial loading flag.
 */
package allplayers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab

internal class TabsRowContent(
    private val tabs: List<CategoryModel>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val viewModel: AllPlayersViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // TABS ROW CONTENT: BUILD CATEGORIZED TABS
        tabs.forEachIndexed { index, tab ->
            val selectedIndex = pagerState.currentPage
            CategorizedTab(index, selectedIndex, tab) { page ->
                // TABS ROW CONTENT CLICK: SCROLL TO PAGE AND SET INITIAL LOADING
                scope.launch {
                    pagerState.scrollToPage(page)
                    if (!viewModel.initialLoading.value) {
                        // Set only after the scroll finishes; TabContentItems clears it again when
                        // it composes a player item while the flag is true.
                        viewModel.initialLoading.value = true
                    }
                }
            }
        }
    }
}
