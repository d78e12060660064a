/*
 * Invokes the composable lambda held in contentState, so assigning a new lambda changes what this
 * slot shows.
 */
package app.comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ComparatorPageSlot(
    private val contentState: MutableState<@Composable () -> Unit>
) {
    @Composable
    operator fun invoke() {
        contentState.value.invoke()
    }
}
