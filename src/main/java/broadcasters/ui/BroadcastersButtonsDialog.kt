/*
 * Shows a match's broadcasters as a scrolling list of outlined buttons inside a dialog. The
 * caller's showAll flag decides whether it is visible. The dialog only asks the caller to dismiss
 * it and never changes that flag itself.
 */
package broadcasters.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.broadcasters.Broadcasters
import app.theme.AppTheme

/**
 * All broadcasters of a match, one button each (its name), shown while [showAll] is true. A tap
 * hands the broadcaster to [onBroadcasterClick] and closes the dialog.
 */
@Composable
fun BroadcastersButtonsDialog(
    broadcasters: List<Broadcasters>,
    showAll: Boolean,
    onBroadcasterClick: (Broadcasters) -> Unit,
    onDismiss: () -> Unit,
) {
    // When hidden, nothing is composed, so no Dialog window exists.
    if (!showAll) return
    Dialog(onDismissRequest = onDismiss) {
        // Scrolls, so a long list of broadcasters stays reachable inside the dialog.
        Column(
            Modifier
                .background(AppTheme.colors().surface().background)
                .padding(AppTheme.spacing.medium)
                .verticalScroll(rememberScrollState())
        ) {
            // The click handler calls onBroadcasterClick before onDismiss, so the caller receives
            // the broadcaster while the dialog is still shown.
            broadcasters.forEach { broadcaster ->
                OutlinedButton(
                    onClick = {
                        onBroadcasterClick(broadcaster)
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.small),
                ) {
                    Text(broadcaster.name)
                }
            }
        }
    }
}
