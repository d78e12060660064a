package app.peltavio.layout

import androidx.compose.runtime.Composable
import app.repository.AppError

/** The app's error view for the match page: [onDismiss] is its retry action. */
@Composable
internal fun ErrorView(
    errorState: AppError = AppError.AuthError("Unknown"),
    onDismiss: () -> Unit,
) {
    ui.error.ErrorView(error = errorState, onRetry = onDismiss)
}
