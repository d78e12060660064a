/*
 * Callable that writes each Boolean it receives into the wrapped Compose state.
 */
package app.rugby.teamdetail

import androidx.compose.runtime.MutableState

internal class BooleanStateSetter2(val state: MutableState<Boolean>) : (Boolean) -> Unit {

  override operator fun invoke(value: Boolean) {
    state.value = value
  }
}
