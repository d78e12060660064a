/*
 * Adapts a function that takes a composable into an object that passes every call straight
 * through.
 */
package app.ui.generic

import androidx.compose.runtime.Composable

private class ContentRenderer(
    private val content: (@Composable () -> Unit) -> Unit,
) : (@Composable () -> Unit) -> Unit {
    override fun invoke(composable: @Composable () -> Unit): Unit = content.invoke(composable)
}
