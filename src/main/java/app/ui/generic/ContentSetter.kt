/*
 * Forwards each composable lambda it receives, unchanged, to the wrapped content function.
 */
package app.ui.generic

import androidx.compose.runtime.Composable

class ContentSetter(val content: (@Composable () -> Unit) -> Unit) : (@Composable () -> Unit) -> Unit {
    override fun invoke(p: @Composable () -> Unit) = content(p)
}
