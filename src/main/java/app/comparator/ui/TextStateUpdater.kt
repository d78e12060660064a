/*
 * Callback that replaces a dialog's text state with each new value it receives.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState

internal class TextStateUpdater(
    private val dialogValueState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        dialogValueState.value = newValue
    }
}
