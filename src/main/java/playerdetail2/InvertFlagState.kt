/*
 * A callback that stores the negation of each received Boolean into the state held by flagState.
 */
package playerdetail2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class InvertFlagState(
    private val flagState: Ref.ObjectRef<MutableState<Boolean>>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        flagState.element.value = !value
    }
}
