package ui.login.unidy

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import ui.snackbar.CustomSnackbar

/**
 * Snackbar pro Unidy profil obrazovku.
 */
internal val profileSnackbarLambda: @Composable (SnackbarData) -> Unit = {
    CustomSnackbar(it)
}

/** The profile screen's composable pieces. */
object ProfileComposables {
    val snackbarLambda: @Composable (SnackbarData) -> Unit = profileSnackbarLambda
}
