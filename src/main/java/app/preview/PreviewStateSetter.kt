package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * A setter implementation that updates the provided Compose state.
 */
class PreviewStateSetter(
    private val state: MutableState<(@Composable () -> Unit)?>,
) : (@Composable () -> Unit) -> Unit {
    /**
     * Each call replaces the earlier content, and readers of state recompose.
     */
    override fun invoke(content: @Composable () -> Unit) {
        state.value = content
    }
}
