package app.rugby.playerdetail

import androidx.compose.runtime.MutableState

/**
 * Lambda que asigna el valor recibido al estado booleano capturado.
 *
 * Captura: stateSetter = MutableState<Boolean>
 */
internal class BooleanStateSetter(
    private val stateSetter: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    /**
     * Writes directly to the captured state, so readers of it recompose with the new value.
     */
    override fun invoke(value: Boolean) {
        stateSetter.value = value
    }
}
