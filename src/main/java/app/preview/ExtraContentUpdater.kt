/*
 * Callback that stores each composable it receives in a shared mutable state, replacing the
 * content held before.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ExtraContentUpdater(private val extraContentState: MutableState<(@Composable () -> Unit)?>) : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        extraContentState.value = content
    }
}
