package playerdetail2

import androidx.compose.runtime.MutableState

/**
 * Imposta lo stato booleano al valore ricevuto.
 */
class BooleanStateSetter(
    private val booleanState: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Writes the value as received, with no negation.
     */
    override fun invoke(value: Boolean) {
        booleanState.value = value
    }
}
