/*
 * Function object that stores each received boolean into the wrapped visibility state.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState

class VisibilityStateUpdater(private val visibleState: MutableState<Boolean>) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        visibleState.value = value
    }
}
