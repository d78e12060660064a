/*
 * Draws one ticket as a full-width bordered card showing its name, its date and time with a
 * local-time label, and a button to the ticket's detail screen. The button's click is a
 * NavigateToTicketAction built from the same controller, ticket and pass id the composable
 * receives, so the card keeps no state of its own.
 */
package ralrivel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.ui.components.ActionButton
import app.ui.components.CustomCard
import ads.ui.getThemeColors
import ralrivel.model.TicketGame
import com.weldaria.maker.common.R

/**
 * Composable for a ticket.
 * @param navController Navigation controller
 * @param ticket Ticket data
 * @param ralriVelId Digital pass the ticket belongs to
 */
@Composable
fun RalriVelTicketElement(
    navController: NavController,
    ticket: TicketGame,
    ralriVelId: String
) {

    // Card shape, border and colours are built from theme values on each recomposition and handed
    // to CustomCard together.
    val shape = RoundedCornerShape(size = AppTheme.shapes.card.cornerRadius)

    // A one-dp outline in the theme's border colour; elevation is off below, so this border alone
    // sets the card apart from its background.
    val border = BorderStroke(width = 1.dp, color = AppTheme.colors.strokes.borderColour)

    val colors = CardDefaults.cardColors(containerColor = getThemeColors())

    CustomCard(
        modifier = Modifier.fillMaxWidth(),
        colors = colors,
        shape = shape,
        elevated = false,
        border = border
    ) {

        Column(modifier = Modifier.padding(all = AppTheme.spacing.cardPadding).fillMaxWidth()) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Weighted 0.9 and the row's only child, so with the default fill it takes the
                // row's whole width.
                Column(modifier = Modifier.weight(0.9f)) {

                    Text(
                        text = ticket.name,
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = ticketNameColor(),
                        style = AppTheme.typography.bodyText
                    )

                    // The same raw date string feeds both the date formatter and the time
                    // formatter.
                    val date: String = ticket.date

                    // Builds "date - time (label)", with the label read from string resources so
                    // it follows the device language.
                    val firstPart: String =
                        DateUtils.formatDate(date, DateFormatStyle.FULL_DAY_MONTH_YEAR) + " - " +
                            DateUtils.formatTime(date) + " (" + stringResource(
                            id = R.string.dp_local_time
                        ) + ")"
                    // Top and bottom padding separate the date line from the name above it and the
                    // button row below it.
                    Text(
                        text = firstPart,
                        modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
                        color = androidx.compose.runtime.snapshots.d_2.a(),
                        style = AppTheme.typography.bodyText
                    )
                }
            }
            // Buttons are packed to the end with 8 dp between them; this 12 dp top padding adds to
            // the date text's 12 dp bottom padding.
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 8.dp,
                    alignment = Alignment.End
                ),
                verticalAlignment = Alignment.Top
            ) {
                // A new action object is made on each recomposition and captures the arguments
                // current at that time.
                ActionButton(
                    onClick = NavigateToTicketAction(navController, ticket, ralriVelId),
                    modifier = Modifier,
                    content = { RalriVelComposables.viewDetailsLambda() }
                )
            }
        }
    }
}
