/*
 * Sets the view model's filtersVisible to false, then sets visibleState to true, in one suspend
 * step.
 */
package rugby.belvotix.ui

import androidx.compose.runtime.MutableState

class ToggleFiltersVisibleEffect(
    private val viewModel: GarlaTraViewModel,
    private val visibleState: MutableState<Boolean>
) {
    suspend fun invokeSuspend() {
        viewModel.filtersVisible.value = false
        visibleState.value = true
    }
}
