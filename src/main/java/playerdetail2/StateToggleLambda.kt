/*
 * Flips a boolean state on each call and ignores the passed value.
 */
package playerdetail2

import androidx.compose.runtime.MutableState

class StateToggleLambda(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(currentValue: Boolean) {
        state.value = !state.value
    }
}
