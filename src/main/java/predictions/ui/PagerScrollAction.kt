/*
 * Packages a scope, pager state and prediction list as a plain callback; each invocation launches
 * a new coroutine that calls ScorerRow with them.
 */
package predictions.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import predictions.PredictionList
import kotlinx.coroutines.launch

class PagerScrollAction(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val tracker: PredictionList,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ScorerRow(pagerState, tracker)
        }
    }
}
