/*
 * Draws a single-button alert dialog, or nothing at all when hidden; confirming and dismissing go
 * to separate callbacks.
 */
package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A message with one button ([confirmText]), shown while [visible]. */
@Composable
fun InfoDialog(
    confirmText: String,
    title: String,
    message: String,
    visible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early drops the dialog from composition, so the caller's visible flag alone
    // decides whether it shows.
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
    )
}
