/*
 * Replaces the composable held in a MutableState slot; Compose recomposes the readers of that
 * state after the write.
 */
package app.ui.generic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ContentSlotSetter(
    private val contentState: MutableState<@Composable () -> Unit>,
) : (@Composable () -> Unit) -> Unit {

    override fun invoke(content: @Composable () -> Unit) {
        contentState.value = content
    }
}
