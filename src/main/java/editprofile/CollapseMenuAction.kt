/*
 * Callable that collapses a menu by setting the shared expanded flag to false.
 */
package editprofile

import androidx.compose.runtime.MutableState

class CollapseMenuAction(
    private val expandedState: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        expandedState.value = false
    }
}
