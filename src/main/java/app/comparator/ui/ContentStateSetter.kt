/*
 * Replaces the composable held in the state, so any composition reading that state recomposes with
 * the new content.
 */
package app.comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ContentStateSetter(
    private val contentState: MutableState<@Composable () -> Unit>
) : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        contentState.value = content
    }
}
