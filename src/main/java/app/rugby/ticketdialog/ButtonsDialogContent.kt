/*
 * Draws the body of a ticket dialog: a header row with a title and a close icon, then one row per
 * ticket button, each with an icon, the button's name and a load action. Pressing a row's action
 * looks up the callback at the same index in linkActions and passes it the button and a link
 * target taken from the ticket's urlTarget. It then calls onDismiss. The close icon calls
 * onDismiss only. The composable keeps no state of its own; everything comes from the ticket and
 * the two callbacks, so the caller decides what dismissal does.
 */
package app.rugby.ticketdialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.content.model.LinkTarget
import app.theme.AppTheme
import app.ui.components.ActionButton
import com.weldaria.maker.common.R
import rugby.RugbyTicketButton
import rugby.RugbyTicketing
import unnamed.TextColors

/**
 * linkActions is matched to ticket.buttons by position, so a non-null list needs an entry for
 * every button index, because get(index) throws past its end; a null list or a null entry skips
 * the action but still dismisses.
 */
@Composable
fun ButtonsDialogContent(
    ticket: RugbyTicketing,
    onDismiss: () -> Unit,
    linkActions: List<((RugbyTicketButton, LinkTarget) -> Unit)?>?
) {
    // Stacks the header and the button rows 16 dp apart inside a 16 dp margin.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the title take all the width the icon leaves, which pushes the close
            // icon to the right edge.
            Text(
                text = stringResource(id = R.string.available_platforms),
                modifier = Modifier.weight(1f),
                color = TextColors.primary(),
                style = AppTheme.typography().titleStyle
            )
            // The close icon is the dialog's way out without choosing a button: it calls onDismiss
            // and runs no link action.
            Icon(
                painter = painterResource(
                    IconResourceUtils.getIconResourceId("close", AppTheme.style().iconSet)
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable(onClick = { onDismiss() }),
                tint = AppTheme.colors().iconColors().primary()
            )
        }
        // The index from forEachIndexed is the only link between a row and its callback, so
        // reordering buttons without reordering linkActions sends clicks to the wrong callback.
        ticket.buttons.forEachIndexed { index, button ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(
                            IconResourceUtils.getIconResourceId(
                                "globe",
                                AppTheme.style().iconSet
                            )
                        ),
                        contentDescription = stringResource(id = R.string.twitter),
                        modifier = Modifier.then(Modifier),
                        colorFilter = ColorFilter.tint(AppTheme.colors().iconColors().primary())
                    )
                    Text(
                        text = button.name,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        color = androidx.compose.runtime.snapshots.d_2.a(),
                        style = AppTheme.typography().bodyStyle
                    )
                    // The callback runs before onDismiss, so it runs while the dialog is still
                    // shown, and onDismiss runs even when no callback is found.
                    ActionButton(
                        onClick = {
                            linkActions?.get(index)?.invoke(
                                button,
                                if (ticket.urlTarget == "_self") LinkTarget.SELF else LinkTarget.EXTERNAL
                            )
                            onDismiss()
                        },
                        modifier = Modifier.width(102.dp),
                        shape = RoundedCornerShape(AppTheme.style().shapes.cornerRadius()),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = androidx.compose.foundation.b_2.a(),
                            contentColor = androidx.compose.foundation.c_2.a()
                        ),
                    ) {
                        Text(
                            text = stringResource(id = R.string.load_ticket),
                            style = AppTheme.typography().buttonStyle,
                            modifier = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 6.dp,
                            )
                        )
                    }
                }
            }

        }
    }
}
