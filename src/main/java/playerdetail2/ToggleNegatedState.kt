package playerdetail2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Utility che imposta il MutableState<Boolean> al valore negato ricevuto.
 */
class ToggleNegatedState(
    private val flagState: Ref.ObjectRef<MutableState<Boolean>>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Stores the inverse of the input. Example: true sets false.
        flagState.element.value = !value
    }
}
