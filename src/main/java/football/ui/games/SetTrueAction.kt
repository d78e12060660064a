/*
 * A no-argument action that sets the wrapped Boolean state to true each time it runs.
 */
package football.ui.games

import androidx.compose.runtime.MutableState

class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
