/*
 * A function object that hides a sheet by setting the shared visibility state to false.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState

class HideSheetAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { visibleState.value = false }
}
