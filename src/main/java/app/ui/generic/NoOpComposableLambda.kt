/*
 * A composable-slot callback that discards any content passed to it and leaves all state
 * untouched.
 */
package app.ui.generic

import androidx.compose.runtime.Composable

internal object NoOpComposableLambda : (@Composable () -> Unit) -> Unit {
    override fun invoke(it: @Composable () -> Unit) {}
}
