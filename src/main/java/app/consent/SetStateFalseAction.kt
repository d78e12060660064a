/*
 * A callback that writes false into the given Compose state when invoked.
 */
package app.consent

import androidx.compose.runtime.MutableState

internal class SetStateFalseAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = false }
}
