package app.ui.components

import androidx.compose.runtime.Composable

/** The confirmation dialog ([components.ConfirmDialog]) in the form the ticket detail calls it. */
@Composable
fun ConfirmDialog(
    title: String,
    dismissText: String,
    confirmText: String,
    showConfirmDialog: Boolean,
    mainText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) = components.ConfirmDialog(
    confirmText = confirmText,
    cancelText = dismissText,
    title = title,
    message = mainText,
    visible = showConfirmDialog,
    onDismiss = onDismiss,
    onConfirm = onConfirm,
)
