/*
 * Forwards each composable content block unchanged to the builder given at construction.
 */
package app.comparator.ui

import androidx.compose.runtime.Composable

class ContentWrapper(private val contentBuilder: (@Composable () -> Unit) -> Unit): (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        contentBuilder.invoke(content)
    }
}
