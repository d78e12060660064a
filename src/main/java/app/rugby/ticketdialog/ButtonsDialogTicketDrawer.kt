/*
 * Decides how a ticket's buttons are offered. With allowDirect set, a ticket with exactly one
 * button runs that button's action at once and dismisses, while any other count opens a dialog
 * around ButtonsDialogContent. With allowDirect false nothing is shown and no callback runs.
 */
package app.rugby.ticketdialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.content.model.LinkTarget
import app.theme.AppTheme
import ads.ui.ThemeColors
import rugby.RugbyTicketButton
import rugby.RugbyTicketing

@Composable
fun ButtonsDialogTicketDrawer(
    ticket: RugbyTicketing,
    allowDirect: Boolean,
    linkActions: List<((RugbyTicketButton, LinkTarget) -> Unit)?>? = null,
    onDismiss: () -> Unit
) {
    val buttons = ticket.buttons

    // A single button is followed directly instead of showing the dialog
    if (buttons.size == 1 && allowDirect) {
        // The action runs during composition, not in a click handler, so it runs again on every
        // recomposition that reaches this branch.
        linkActions?.get(0)?.invoke(
            buttons.get(0),
            if (ticket.urlTarget == "_self") LinkTarget.SELF else LinkTarget.EXTERNAL
        )
        onDismiss()
    } else if (allowDirect) {
        // Taps outside are ignored, but onDismissRequest still fires on back press. An empty
        // button list opens a dialog that shows only the header.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnClickOutside = false
            )
        ) {
            Surface(
                modifier = Modifier.clip(RoundedCornerShape(AppTheme.style().shapes.cornerRadius())),
                color = ThemeColors.dialogBackground()
            ) {
                ButtonsDialogContent(ticket = ticket, onDismiss, linkActions = linkActions)
            }
        }
    }
}
