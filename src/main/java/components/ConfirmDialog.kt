package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A confirmation dialog, shown while [visible]: [title] and [message], a confirm button
 * ([confirmText], runs [onConfirm]) and a cancel button ([cancelText], runs [onDismiss], as does
 * dismissing the dialog).
 */
@Composable
fun ConfirmDialog(
    confirmText: String,
    cancelText: String,
    title: String,
    message: String,
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(cancelText) } },
    )
}
