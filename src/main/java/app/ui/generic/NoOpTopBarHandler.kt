/*
 * Takes a composable and drops it; ShowContent's default top-bar handler.
 */
package app.ui.generic

import androidx.compose.runtime.Composable

internal object NoOpTopBarHandler : (@Composable () -> Unit) -> Unit {
  override fun invoke(p1: @Composable (() -> Unit)) {}
}
