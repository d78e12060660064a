package ui.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Shows a one-off snackbar with [text] in [hostState] (the screen's Scaffold host) when first
 * composed, then calls onDismiss once it is gone.
 */
object FormSnackbars {
    @Composable
    operator fun invoke(
        hostState: SnackbarHostState,
        text: String,
        type: String = FeedbackType.ERROR.value,
        onDismiss: () -> Unit = {},
    ) {
        LaunchedEffect(hostState, text, type) {
            hostState.showSnackbar(text)
            onDismiss()
        }
    }

    @Composable
    fun showSnackbar(snackbarHostState: SnackbarHostState, message: String, onDismiss: () -> Unit = {}) =
        invoke(snackbarHostState, message, FeedbackType.ERROR.value, onDismiss)
}
