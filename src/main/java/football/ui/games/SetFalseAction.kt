/*
 * A no-argument action that sets the wrapped Boolean state to false each time it runs.
 */
package football.ui.games

import androidx.compose.runtime.MutableState

class SetFalseAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
