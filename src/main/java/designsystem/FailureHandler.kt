package designsystem

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import failure.Failure
import ui.error.ErrorView

/** Shows [failure] as the app's error view: [onRetry] is the snackbar's retry, [onDismiss] the view's action. */
@Composable
fun FailureHandler(
    failure: Failure,
    snackbarHostState: SnackbarHostState? = null,
    onRetry: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) = ErrorView(failure.error, snackbarHostState, onRetry = onRetry, onAction = onDismiss)
