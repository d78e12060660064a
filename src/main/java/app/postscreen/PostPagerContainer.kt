package app.postscreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.content.model.CategoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow

@Composable
fun PostPagerContainer(
    pagerState: PagerState,
    posts: List<CategoryModel>,
    scope: CoroutineScope
) {
    CategorizedTabRow(
        pagerState = pagerState,
        tab = {
            posts.forEachIndexed { index, stringTabPage ->
                CategorizedTab(
                    value = index,
                    selectedTab = pagerState.currentPage,
                    tabPage = stringTabPage,
                    onTabSelected = { nextPage ->
                        scope.launch {
                            // Jumps without animation. It is launched in scope because
                            // scrollToPage suspends.
                            pagerState.scrollToPage(nextPage)
                        }
                    }
                )
            }
        }
    )
}
