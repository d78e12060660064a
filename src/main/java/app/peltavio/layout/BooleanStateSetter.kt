/*
 * Wraps a Boolean MutableState as a callback that writes each received value into it.
 */
package app.peltavio.layout

import androidx.compose.runtime.MutableState

private class BooleanStateSetter(
    val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
