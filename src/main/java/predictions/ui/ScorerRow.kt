package predictions.ui

import androidx.compose.foundation.pager.PagerState
import predictions.PredictionList

/** Moves the predictions pager on by one card, back to the first after the last. */
suspend fun ScorerRow(pagerState: PagerState, predictions: PredictionList) {
    if (predictions.data.isEmpty()) return
    pagerState.animateScrollToPage((pagerState.currentPage + 1) % predictions.data.size)
}
