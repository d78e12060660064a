/*
 * A callable that sets the given Boolean MutableState to true when invoked.
 */
package app.maker.ui

import androidx.compose.runtime.MutableState

class SetStateTrueAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
