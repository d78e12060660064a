/*
 * Writes the negation of its argument into a referenced boolean state.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class FlipBooleanState(
    private val stateRef: Ref.ObjectRef<MutableState<Boolean>>
) : (Boolean) -> Unit {
    override fun invoke(valueNow: Boolean) {
        // This negates the argument, not the current state, so invoke(true) writes false.
        stateRef.element.value = !valueNow
    }
}
