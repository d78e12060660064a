/*
 * Each call flips the expanded state, whatever the checked argument is.
 */
package app.forms

import androidx.compose.runtime.MutableState

/** Basit genişletme/daraltma tepkisi. */
class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        expanded.value = !expanded.value
    }
}
