package ui.error

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.repository.AppError

/** The error view of a failed request (ErrorView), with its retry ([onRetry]) or action ([onAction]). */
@Composable
fun GenericError(
    error: AppError,
    snackbarHostState: SnackbarHostState? = null,
    onRetry: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
) = ErrorView(error = error, snackbarHostState = snackbarHostState, onRetry = onRetry ?: onAction, onAction = onAction ?: onRetry)
