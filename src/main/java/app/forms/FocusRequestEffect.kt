/*
 * Suspending effect that requests focus on whichever FocusRequester the state holds when invoked.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class FocusRequestEffect(
    private val focusRequesterState: MutableState<FocusRequester>
) {
    suspend operator fun invoke() {
        focusRequesterState.value.requestFocus()
    }
}
