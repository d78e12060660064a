package ui.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * A form's feedback snackbar: [message] in [snackBarHostState], of the kind [feedbackStyle] (a
 * FeedbackType value); [action] runs once it is gone.
 */
@Composable
fun FormSnackbar(
    message: String,
    snackBarHostState: SnackbarHostState,
    feedbackStyle: String = FeedbackType.ERROR.style(),
    action: () -> Unit,
) = FormSnackbars(hostState = snackBarHostState, text = message, type = feedbackStyle, onDismiss = action)
