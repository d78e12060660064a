/*
 * Builds a callback that launches in scope an animated scroll to the passed pixel offset.
 */
package rugby.peltavio.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun scrollToItem(
  scrollState: ScrollState,
  scope: CoroutineScope,
): (Int) -> Unit = { index: Int ->
    scope.launch {
      scrollState.animateScrollTo(index)
    }
  }
