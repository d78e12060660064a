/*
 * A click handler that branches on visibleState. When visibleState is true, it launches a step
 * that sets it to false. Otherwise it launches a step that hides the view model's filters and sets
 * visibleState to true.
 */
package rugby.belvotix.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleFiltersLambda(
    private val visibleState: MutableState<Boolean>,
    private val viewModel: GarlaTraViewModel,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (visibleState.value) {
            scope.launch {
                HideFiltersVisibleEffect(visibleState).invokeSuspend()
            }
        } else {
            scope.launch {
                ToggleFiltersVisibleEffect(viewModel, visibleState).invokeSuspend()
            }
        }
    }
}
