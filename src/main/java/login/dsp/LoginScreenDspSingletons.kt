/*
 * Holds a single shared composable lambda that renders each snackbar's data through
 * CustomSnackbar.
 */
package login.dsp

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import ui.snackbar.CustomSnackbar

object LoginScreenDspSingletons {
    val loginSnackbar: @Composable (androidx.compose.material3.SnackbarData) -> Unit = { data ->
        CustomSnackbar(data)
    }
}
