/*
 * A click handler that flips the view model's filtersVisible and then, in a coroutine, sets the
 * separate visibleState to false.
 */
package rugby.belvotix.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleFiltersAction(
    private val visibleState: MutableState<Boolean>,
    private val viewModel: GarlaTraViewModel,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {

        viewModel.filtersVisible.value = viewModel.getFiltersVisible().not()
        // The state is cleared whatever value filtersVisible now holds.
        scope.launch {
            HideFiltersVisibleEffect(visibleState).invokeSuspend()

        }
    }
}
