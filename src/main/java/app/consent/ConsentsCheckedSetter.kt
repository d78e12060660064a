/*
 * Wraps a Compose boolean state as a (Boolean) -> Unit callback that overwrites the stored value.
 */
package app.consent

import androidx.compose.runtime.MutableState

/**
 * Consents checked setter
 */
class ConsentsCheckedSetter(
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedState.value = checked
    }
}
