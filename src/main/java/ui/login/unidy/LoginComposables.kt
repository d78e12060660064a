package ui.login.unidy

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import ui.snackbar.CustomSnackbar

/**
 * Snackbar pro Unidy login obrazovku.
 */
internal val loginSnackbarLambda: @Composable (SnackbarData) -> Unit = {
    CustomSnackbar(it)
}
