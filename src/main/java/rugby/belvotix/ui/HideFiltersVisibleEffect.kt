/*
 * Sets the given visibility state to false when run in a coroutine.
 */
package rugby.belvotix.ui

import androidx.compose.runtime.MutableState

class HideFiltersVisibleEffect(private val visibleState: MutableState<Boolean>) {
    suspend fun invokeSuspend() {
        visibleState.value = false
    }
}
