/*
 * Callback that stores a composable lambda in a MutableState, so whatever composes that state's
 * value shows the new content.
 */
package app.comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ContentStateSetter2(private val targetState: MutableState<@Composable () -> Unit>) : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        targetState.value = content
    }
}
