package profile

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The profile's confirmation dialogs (log out, delete the account). */
object ConfirmDialog {
    /**
     * [title] and [textContent] with the confirm ([textBtnClickable]) and cancel
     * ([textBtnClickableCancel]) buttons; while [showLoading] the confirm button shows progress.
     */
    @Composable
    fun show(
        textBtnClickable: String,
        textBtnClickableCancel: String,
        title: String,
        textContent: String,
        showLoading: Boolean,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Text(textContent) },
            confirmButton = {
                TextButton(onClick = onConfirm, enabled = !showLoading) {
                    if (showLoading) CircularProgressIndicator() else Text(textBtnClickable)
                }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(textBtnClickableCancel) } },
        )
    }
}
