package app.teamdetail

import androidx.compose.runtime.MutableState

/**
 * Sets the state to true
 */
class SetStateTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    /**
     * Idempotent: repeated calls leave the state true, and it never sets it back to false.
     */
    override fun invoke() {
        state.value = true
    }
}
