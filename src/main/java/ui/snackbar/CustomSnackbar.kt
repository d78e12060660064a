package ui.snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

/** The app's snackbar (SnackbarCustom), as the login screens' snackbar hosts name it. */
@Composable
fun CustomSnackbar(data: SnackbarData) = SnackbarCustom.CustomSnackbar(data)
