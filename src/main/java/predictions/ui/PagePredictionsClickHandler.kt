package predictions.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tab click on the predictions screen: moves the pager to the tapped tab's page.
 */
class PagePredictionsClickHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
}
