/*
 * Callable dismiss action that closes a dialog by setting its shared visibility flag to false.
 */
package brivetra

import androidx.compose.runtime.MutableState

internal class CloseDialogAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
