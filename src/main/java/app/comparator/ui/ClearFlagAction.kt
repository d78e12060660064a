/*
 * Callback that resets a shared pending flag to false when invoked.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(
    private val pendingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        pendingState.value = false
    }
}
