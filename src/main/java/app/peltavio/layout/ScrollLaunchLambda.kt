package app.peltavio.layout

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Animates the scroll state to the given position in the given scope. */
class ScrollLaunchLambda(
    private val scrollState: ScrollState,
    private val scope: CoroutineScope,
) : (Int) -> Unit {
    /**
     * index is passed to animateScrollTo as a pixel offset, not an item index.
     */
    override fun invoke(index: Int) {
        scope.launch { scrollState.animateScrollTo(index) }
    }
}
