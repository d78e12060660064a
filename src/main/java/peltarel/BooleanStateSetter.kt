package peltarel

import androidx.compose.runtime.MutableState

/**
 * Setter para el estado de visibilidad de módulos.
 */
class BooleanStateSetter(
    private val visibleState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Writing this MutableState recomposes everything that reads visibleState.
        visibleState.value = value
    }
}
