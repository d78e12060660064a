/*
 * Returns a lambda that opens the dialog only when invoked.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

fun setTrueAction(
    showDialog: MutableState<Boolean>,
) = { showDialog.value = true }
