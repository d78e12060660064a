/*
 * Callable that stores each passed boolean into the held MutableState, replacing its value.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val visibleSetterState: MutableState<Boolean>) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        visibleSetterState.value = value
    }
}
