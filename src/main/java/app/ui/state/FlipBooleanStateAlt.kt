/*
 * Performs the same flip as FlipBooleanState and writes !value into the referenced state, for
 * example false for true.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class FlipBooleanStateAlt(private val stateRef: Ref.ObjectRef<MutableState<Boolean>>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        stateRef.element.value = !value
    }
}
