/*
 * Wraps a Material 3 AlertDialog whose button labels, spinner and surface take the caller's
 * colours; the caller decides when it is shown and when it is loading.
 */
package profile

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The account page's confirmation dialog, in the given colours; [loading] shows progress. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    loading: Boolean,
) {
    // Tapping outside the dialog or pressing back calls onCancel, just as the cancel button does.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !loading) {
                // While loading, the confirm button is disabled, so a second tap cannot call
                // onConfirm again, and the spinner takes the place of its label.
                if (loading) CircularProgressIndicator(color = contentColor) else Text(confirmText, color = contentColor)
            }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText, color = contentColor) } },
        containerColor = containerColor,
    )
}
