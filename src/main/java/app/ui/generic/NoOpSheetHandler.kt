/*
 * Takes a composable and drops it; ShowContent's default sheet handler.
 */
package app.ui.generic

import androidx.compose.runtime.Composable

internal object NoOpSheetHandler : (@Composable () -> Unit) -> Unit {
  override fun invoke(p1: @Composable (() -> Unit)) {}
}
