/*
 * Writes each boolean it is called with into the given MutableState.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState

class BooleanStateWriter(private val visibleWriterState: MutableState<Boolean>) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        visibleWriterState.value = value
    }
}
