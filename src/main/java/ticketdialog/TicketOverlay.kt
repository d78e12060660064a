package ticketdialog

import androidx.compose.runtime.Composable
import app.content.model.LinkTarget
import games.GameSlot
import games.GamesFilter

/** The ticket dialog of a match header: the ticket buttons of [gameFilter] while [visible]. */
object TicketOverlay {
    @Composable
    fun showDialog(
        gameFilter: GamesFilter,
        visible: Boolean,
        onTicketClick: List<(GameSlot, LinkTarget) -> Unit>,
        onDismiss: () -> Unit,
    ) {
        TicketButtonsDialog(ticket = gameFilter, isDialog = visible, buttonClicks = onTicketClick, onDismiss = onDismiss)
    }
}
