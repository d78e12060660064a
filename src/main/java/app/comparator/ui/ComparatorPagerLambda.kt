/*
 * Renders a categorized tab row for the comparator pager. Its content comes from
 * ComparatorPagerContent2, built with this object's pager state, view model and coroutine scope.
 */
package app.comparator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import maker.common.tabs.CategorizedTabRow

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
internal class ComparatorPagerLambda(
    val pagerState: PagerState,
    val screenState: ComparatorPageViewModel,
    val coroutineScope: CoroutineScope,
) : (@Composable () -> Unit) {

    /**
     * The ComparatorPagerContent2 result is invoked right away inside the content slot.
     */
    @Composable
    override fun invoke() = CategorizedTabRow(
        pagerState,
        false,
        content = {
            ComparatorPagerContent2(
                pagerState = pagerState,
                viewModel = screenState,
                coroutineScope = coroutineScope
            )()
        }
    )
}
