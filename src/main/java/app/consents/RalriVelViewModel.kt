/*
 * Shows a Material 3 alert dialog with a title, a message and a single text button labelled
 * dialogText, with no separate dismiss button.
 */
package app.consents

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The "consent required" dialog of the consents page, shown while [openDialog]. */
@Composable
fun RalriVelViewModel(
    dialogText: String,
    title: String,
    message: String,
    openDialog: Boolean,
    onDismiss: () -> Unit,
    onConfirmation: () -> Unit,
) {
    // When closed, nothing is composed, so openDialog alone decides whether the dialog appears.
    if (!openDialog) return
    // Tapping outside or pressing back only calls onDismiss; the caller must clear openDialog
    // itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirmation) { Text(dialogText) } },
    )
}
