/*
 * Replaces the composable held in contentSlot with each content lambda it receives, so readers of
 * contentSlot.value compose the latest one.
 */
package app.comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ContentSlotSetter(
    private val contentSlot: MutableState<@Composable () -> Unit>
) : (@Composable () -> Unit) -> Unit {
    override operator fun invoke(content: @Composable () -> Unit) {
        contentSlot.value = content
    }
}
