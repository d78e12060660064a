package ui.snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

/** The app's snackbar, as the scaffolds' snackbar hosts draw each message. */
object SnackbarCustom {
    @Composable
    fun CustomSnackbar(data: SnackbarData) {
        Snackbar(data)
    }
}
