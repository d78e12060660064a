/*
 * Provides one stored snackbar lambda for the main scaffold, handing each SnackbarData to
 * SnackbarCustom.CustomSnackbar.
 */
package app.maker.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import ui.snackbar.SnackbarCustom

internal object MainAppScaffoldSingletons {
    val mainSnackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
        SnackbarCustom.CustomSnackbar(data)
    }
}
