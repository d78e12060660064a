package app.ui.generic

import androidx.compose.runtime.Composable

/**
 * A second slot callback that drops the composable it is handed without storing it.
 */
internal object NoOpSlotLambda : (@Composable () -> Unit) -> Unit {
    override fun invoke(it: @Composable () -> Unit) {}
}
