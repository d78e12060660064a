/*
 * Adapts a MutableState<String> to a (String) -> Unit callback that overwrites its value.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState

class StateValueSetter(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        state.value = newValue
    }
}
