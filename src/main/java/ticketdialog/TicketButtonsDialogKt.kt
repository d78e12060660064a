/*
 * Shows the platform choices for a ticket and passes the chosen entry to a caller-supplied
 * handler. When isDialog is true and the ticket has exactly one button, no UI appears: the first
 * handler runs straight away with that button, then onDismiss follows. With any other button count
 * and isDialog true, a dialog shows a header with a close icon and one row per button. Each row's
 * action button calls the handler at the same index and then dismisses. When isDialog is false,
 * nothing is drawn or called. The link target passed along is SELF only when the ticket's
 * urlTarget equals "_self", and EXTERNAL otherwise.
 */
package ticketdialog

import ads.ui.ThemeColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.content.IconResourceUtils
import app.content.model.LinkTarget
import app.theme.AppTheme
import app.ui.components.ActionButton
import com.weldaria.maker.common.R
import games.GameSlot
import games.GamesFilter

/**
 * Handlers in buttonClicks are matched to ticket buttons by position; a null list or a null entry
 * means a tap, or the single-button path, only dismisses.
 */
@Composable
fun TicketButtonsDialog(
    ticket: GamesFilter,
    isDialog: Boolean,
    buttonClicks: List<((GameSlot, LinkTarget) -> Unit)?>? = null,
    onDismiss: () -> Unit
) {
    val gamesResult = ticket.buttons
    // The single-button shortcut runs in the composable body rather than from a click, so it fires
    // whenever this function is composed in that state; an empty button list still takes the
    // dialog path and shows only the header.
    if(gamesResult.size == 1 && isDialog){
        val game = gamesResult[0]
        // get(0) needs a non-empty buttonClicks when the list is given; a null list or a null
        // first entry skips the call, but onDismiss still runs.
        buttonClicks?.get(0)?.let { it(game, if (ticket.urlTarget == "_self") LinkTarget.SELF else LinkTarget.EXTERNAL) }
        onDismiss()
    }else if(isDialog){
        // Back press dismisses through onDismissRequest, while taps outside the dialog are
        // ignored, so the close icon and the action buttons are the other ways out.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            ),
            content = {
                Surface(
                    modifier = Modifier.clip(RoundedCornerShape(AppTheme.shapes.medium)),
                    color = ThemeColors.surface
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Header row: the title takes the remaining width through weight(1f),
                        // which pushes the close icon to the end.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End,
                        ) {
                            Text(
                                text = stringResource(R.string.available_platforms),
                                modifier = Modifier.weight(1f),
                                color = ThemeColors.textPrimary,
                                style = AppTheme.typography.label
                            )
                            // The close icon has no content description and dismisses without
                            // calling any handler.
                            Icon(
                                painter = painterResource(
                                    IconResourceUtils.getIconResourceId(
                                        "close",
                                        AppTheme.newsVariant
                                    )
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .clickable { onDismiss() },
                                tint = AppTheme.colors.onSurface
                            )
                        }
                        // One row per button in list order; the index here is what picks the
                        // matching handler, so reordering ticket.buttons changes which handler
                        // each row calls.
                        gamesResult.forEachIndexed { index, game ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                // Inside the row, the name text takes the free space with
                                // weight(1f), leaving the globe image on the left and the fixed
                                // 102 dp action button on the right.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start,
                                    content = {
                                        Image(
                                            painter = painterResource(
                                                IconResourceUtils.getIconResourceId(
                                                    "globe",
                                                    AppTheme.newsVariant
                                                )
                                            ),
                                            contentDescription = stringResource(R.string.twitter),
                                            modifier = Modifier,
                                            colorFilter = ColorFilter.tint(AppTheme.colors.onSurface)
                                        )
                                        Text(
                                            text = game.name,
                                            modifier = Modifier.weight(1f).padding(start = 8.dp),
                                            color = ThemeColors.textSecondary,
                                            style = AppTheme.typography.bodyLarge
                                        )
                                        ActionButton(
                                            onClick = {
                                                // Only the first five entries have a click handler
                                                if (index in 0..4) {
                                                    // Within 0..4, a non-null handler list must hold at
                                                    // least index + 1 entries. Example: with seven
                                                    // buttons, tapping the sixth gives index 5, so no
                                                    // handler runs and the dialog only dismisses.
                                                    buttonClicks?.get(index)?.let { it(game, if (ticket.urlTarget == "_self") LinkTarget.SELF else LinkTarget.EXTERNAL) }
                                                }
                                                onDismiss()
                                            },
                                            modifier = Modifier.width(102.dp),
                                            shape = RoundedCornerShape(AppTheme.shapes.medium),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = ThemeColors.buttonBackground,
                                                contentColor = ThemeColors.onSurface
                                            ),
                                            content = {
                                                Text(
                                                    text = stringResource(R.string.event_tickets),
                                                    color = ThemeColors.byKey("TEXT_STRONG"),
                                                    style = AppTheme.typography.titleMedium
                                                )
                                            }
                                        )

                                    }
                                )

                            }
                        }
                    }
                }

            }
        )
    }
}
