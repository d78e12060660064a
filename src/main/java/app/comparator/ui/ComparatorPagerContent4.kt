/*
 * Draws a categorized tab row over a pager and fills it with grid content built from the
 * comparator data.
 */
package app.comparator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.domain.grid.ComparatorData
import kotlinx.coroutines.CoroutineScope
import maker.common.tabs.CategorizedTabRow

class ComparatorPagerContent4(
    val pagerState: PagerState,
    val comparatorState: ComparatorData,
    val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // The row scrolls only when there are more than two tabs; for example, three tabs scroll
        // and two stay fixed.
        CategorizedTabRow(
            pagerState = pagerState,
            scrollable = comparatorState.tabs.size > 2
        ) {
            // A new ComparatorGridContent is built and invoked on every composition, with the
            // coroutine scope passed as its tab selector.
            ComparatorGridContent(
                pagerState = pagerState,
                gridTabs = comparatorState,
                tabSelector = scope
            )()
        }
    }
}
