/*
 * Shows a centered ticket button and a ticket drawer whose opening is driven by one remembered
 * flag. Tapping the button sets the flag, the drawer receives it as allowDirect, and the drawer's
 * dismiss callback clears it, so the two pieces share state only through showButtons.
 */
package app.rugby.ticketdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import com.weldaria.maker.common.R
import rugby.RugbyTicketButton
import rugby.RugbyTicketing

@Composable
fun DisplaySaleButtons(
    modifier: Modifier = Modifier,
    ticket: RugbyTicketing,
    enabled: Boolean = false,
    config: AppConfig,
    buttons: List<((RugbyTicketButton, LinkTarget) -> Unit)>? = null
) {
    // The flag survives recomposition and starts false, so the drawer is not asked to open before
    // the first tap.
    var showButtons: Boolean by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The enabled flag only changes layout here: when it is false, weight(1f) makes the button
        // take all free width in the Row, and when it is true the caller's modifier is used
        // unchanged.
        val modifierWidth =
            if (enabled)
                modifier
            else
                modifier.weight(1f)
        // An empty configured ticketing title falls back to the button_get_tickets string
        // resource.
        DisplayMatchButton(
            modifier = modifierWidth,
            text = config.ticketing.title.ifEmpty { stringResource(R.string.button_get_tickets) },
            useThemeColors = true,
            onClickButton = {
                showButtons = true
            }
        )
    }

    // The drawer is composed on every pass whatever the flag is, and a null buttons list is passed
    // through unchanged as linkActions.
    ButtonsDialogTicketDrawer(
        ticket = ticket,
        allowDirect = showButtons,
        linkActions = buttons,
        onDismiss = {
            showButtons = false
        }
    )
}
