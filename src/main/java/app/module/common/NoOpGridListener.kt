/*
 * Default callback that receives a composable and drops it without invoking it.
 */
package app.module.common

import androidx.compose.runtime.Composable

/**
 * Default no-op grid listener.
 */
internal object NoOpGridListener : (@Composable () -> Unit) -> Unit {
    override fun invoke(scheduled: @Composable () -> Unit) {}
}
