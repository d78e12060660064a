/*
 * Function object that writes each boolean it receives into the wrapped state.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState

class BooleanFlagSetter(private val flagState: MutableState<Boolean>) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        flagState.value = value
    }
}
