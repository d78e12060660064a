/*
 * Holds one shared composable lambda that renders each snackbar with the app's CustomSnackbar.
 */
package app.login.druid

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import ui.snackbar.CustomSnackbar

object LoginScreenDruidSingletons {
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
        CustomSnackbar(data = data)
    }
}
