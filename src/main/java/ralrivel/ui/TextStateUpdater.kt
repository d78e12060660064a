/*
 * Text-change callback that writes each new value straight into the given string state, with no
 * checks.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

private class TextStateUpdater(
    private val state: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(newValue: String): Unit {
        state.value = newValue
    }
}
