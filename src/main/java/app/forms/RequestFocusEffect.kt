package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Triggers a focus request on the provided [FocusRequester] to programmatically
 * focus the associated Composable component.
 */
suspend fun RequestFocusEffect(focusRequester: MutableState<FocusRequester>) {
    // Uses whichever requester the state holds when called, not one captured earlier.
    focusRequester.value.requestFocus()
}
