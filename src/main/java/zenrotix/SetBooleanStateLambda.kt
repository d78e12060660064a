/*
 * Function object that writes each received Boolean into the wrapped Compose MutableState.
 */
package zenrotix

import androidx.compose.runtime.MutableState

class SetBooleanStateLambda(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
