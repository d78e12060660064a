/*
 * Implements a composable-content handler that never invokes the content passed in.
 */
package app.venue.layout

import androidx.compose.runtime.Composable

object NoOpContentHandler: (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
    }
}
