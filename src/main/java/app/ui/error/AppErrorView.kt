package app.ui.error

import androidx.compose.runtime.Composable
import app.repository.AppError
import ui.error.ErrorView

/** The app's error view for [error]; its action is [onBack]. */
@Composable
fun AppErrorView(error: AppError, onBack: () -> Unit) = ErrorView(error, onAction = onBack)
