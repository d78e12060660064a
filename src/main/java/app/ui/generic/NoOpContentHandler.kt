/*
 * Takes a composable and drops it; ShowContent's default content handler.
 */
package app.ui.generic

import androidx.compose.runtime.Composable

internal object NoOpContentHandler : (@Composable () -> Unit) -> Unit {
  override fun invoke(p1: @Composable (() -> Unit)) {}
}
