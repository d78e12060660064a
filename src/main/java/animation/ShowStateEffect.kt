/*
 * Makes content visible by setting the shared boolean state to true.
 */
package animation

import androidx.compose.runtime.MutableState

class ShowStateEffect(val visibleState: MutableState<Boolean>) {
    suspend fun show() {
        visibleState.value = true
    }
}
