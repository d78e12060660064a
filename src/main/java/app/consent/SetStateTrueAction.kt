/*
 * A callback that writes true into the given Compose state when invoked.
 */
package app.consent

import androidx.compose.runtime.MutableState

internal class SetStateTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = true }
}
