/*
 * Builds a callback that writes its argument into the visible state.
 */
package rugby.peltavio.ui

import androidx.compose.runtime.MutableState

private fun setVisibleState(visible: MutableState<Boolean>): (Boolean) -> Unit =
  { state: Boolean -> visible.value = state }
