/*
 * Toggles the state: repeating the current value clears it to an empty string, and any other value
 * replaces it.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState

fun toggleStringState(state: MutableState<String>, value: String) {
    if (state.value == value) {
        state.value = ""
    } else {
        state.value = value
    }
}
