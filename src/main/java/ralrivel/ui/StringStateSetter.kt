/*
 * Callback that writes each string it receives into the state it holds.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

internal class StringStateSetter(
    private val state: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(newValue: String) {
        state.value = newValue
    }
}
