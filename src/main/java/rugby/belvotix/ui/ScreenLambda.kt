/*
 * An empty composable for the zero-state screen click; it draws nothing.
 */
package rugby.belvotix.ui

import androidx.compose.runtime.Composable

val onZeroStateScreenClick: @Composable () -> Unit = {}
