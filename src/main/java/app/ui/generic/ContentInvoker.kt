/*
 * Wraps a function that takes a composable and forwards each composable to it unchanged.
 */
package app.ui.generic

import androidx.compose.runtime.Composable

private class ContentInvoker(
    private val content: (@Composable () -> Unit) -> Unit,
) : (@Composable () -> Unit) -> Unit {
    override fun invoke(composable: @Composable () -> Unit): Unit = content.invoke(composable)
}
