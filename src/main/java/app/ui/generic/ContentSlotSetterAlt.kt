/*
 * Same slot setter: each call overwrites the composable in the MutableState, so the previous
 * content is gone and readers recompose.
 */
package app.ui.generic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ContentSlotSetterAlt(
    private val contentState: MutableState<@Composable () -> Unit>,
) : (@Composable () -> Unit) -> Unit {

    override fun invoke(content: @Composable () -> Unit) {
        contentState.value = content
    }
}
