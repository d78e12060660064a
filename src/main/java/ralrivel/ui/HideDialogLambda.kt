/*
 * Callback that hides a dialog by setting its shared visibility state to false.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

private class HideDialogLambda(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke(): Unit {
        visibleState.value = false
    }
}
