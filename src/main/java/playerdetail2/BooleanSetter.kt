/*
 * A callback that writes each Boolean it receives straight into booleanState.
 */
package playerdetail2

import androidx.compose.runtime.MutableState

class BooleanSetter(
    private val booleanState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        booleanState.value = value
    }
}
