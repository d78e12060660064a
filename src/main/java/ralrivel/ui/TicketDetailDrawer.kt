/*
 * Renders a ticket detail drawer. It shows the ticket's status, explanatory info, the event name
 * and date, and a footer of action buttons chosen from the status string and feature flags. The
 * status lives in local Compose state, seeded from the ticketStatus argument and replaced whenever
 * the view model calls the onTicketIdResult callback that the drawer installs. The sell and
 * recover buttons write "give" or "recover" into ralriVelIdMutable. DisplayDialogConfirm reads
 * ralriVelIdState, shows a confirmation dialog while that value is non-empty, launches the
 * matching job in the view model's scope on confirm, and clears the value. Snackbar messages are
 * composed only after the view model has reported ticketLoaded as true.
 */
package ralrivel.ui

import unnamed.ContentColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ads.ui.ThemeColors
import app.content.ColorContrast
import app.format.colorToHexString
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.ui.components.ActionButton
import app.ui.components.ConfirmDialog
import app.ui.components.ExpandableComponent
import app.ui.components.TicketStatusLabel
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars
import com.weldaria.maker.common.R
import app.model.product.RalriVelFlags
import com.weldaria.maker.common.domain.entity.profile.ralriVel.TicketStateEnum
import app.theme.AppTheme as Theme

/**
 * Ties the drawer's sections to shared state. ralriVelId is passed on as the owner id for a sale
 * and as the email for a recovery. ticketStatus only seeds the displayed status, but it is also
 * passed unchanged to the snackbar.
 */
@Composable
fun TicketDetailDrawer(
    ralriVelId: String,
    ticketId: String,
    ticketName: String,
    ticketStatus: String,
    ticketDate: String,
    ticketDetailViewModel: TicketDetailViewModel,
    snackbarHostState: SnackbarHostState,
    goBookTicket: () -> Unit,
    flags: RalriVelFlags?,
    modifier: Modifier
) {
    // remember has no key, so the argument is read only on first composition. A later different
    // ticketStatus from the caller leaves this value alone; only the onTicketIdResult callback
    // changes it afterwards.
    val currentTicketStatus = remember { mutableStateOf(ticketStatus) }
    // Starts false and is set true once ticketLoaded is seen true; nothing in this drawer sets it
    // back to false.
    val readyToShowSnackbarFlag = remember { mutableStateOf(false) }
    // A null flags object makes all three capabilities false, leaving only status, details and the
    // divider on screen.
    val canTransferTicket = flags?.bookTicket?.enabled == true
    // Selling and recovering both come from the giveClub flag, so they are always enabled or
    // disabled together.
    val canSellTicket = flags?.giveClub?.enabled == true
    val canRecoverTicket = flags?.giveClub?.enabled == true

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // weight(1f) gives the scrolling body all height left after the footer, keeping the footer
        // pinned to the bottom.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DisplayTicketStatus(currentTicketStatus.value)
            // For an available ticket the info block appears if either action is enabled. For
            // example, transfer on and sell off gives the transfer-only title and body.
            if (canTransferTicket || canSellTicket) {
                if (currentTicketStatus.value == "available")
                    DisplayTicketInfo(canSellTicket, canTransferTicket)
            }
            // For tickets already with the club, the info block is shown with transfer forced off,
            // so it always uses the sales title and sales warning.
            if (canSellTicket && (currentTicketStatus.value == "sold_by_club" || currentTicketStatus.value == "transferred_to_club"))
                DisplayTicketInfo(canSellTicket, false )
            DisplayTicketDetail(ticketName, ticketDate)
        }
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(ThemeColors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Divider(color = Theme.colors.t().c())

            // The footer buttons branch on currentTicketStatus, so status updates from
            // onTicketIdResult change these buttons along with the top section.
            if (currentTicketStatus.value == "sold_by_club") DisplaySoldMessage(  currentTicketStatus.value, canSellTicket )

            else if (currentTicketStatus.value == "available"){
                // The footer's available branch stacks transfer above sell, each shown only when
                // its flag allows it.
                Spacer(modifier = Modifier.padding(top = 16.dp))
                // Clearing ticketLoaded before navigating lets a later true value count as a
                // change for the LaunchedEffect keyed on it, so the snackbar flag can be raised
                // again.
                if (canTransferTicket) DisplayButton( stringResource(R.string.dp_transfer_ticket), true ) { ticketDetailViewModel.ticketLoaded = false; goBookTicket() }
                Spacer(modifier = Modifier.padding(top = 8.dp))
                // Only sets the pending action; the sale itself starts from the confirmation
                // dialog in DisplayDialogConfirm.
                if (canSellTicket) DisplayButton( stringResource(R.string.dp_sell_ticket), false ) { ticketDetailViewModel.ralriVelIdMutable.value = "give" }
                Spacer(modifier = Modifier.padding(top = 16.dp))
            } else {
                // Covers transferred_to_club, given_to_relative and any unrecognised status, all
                // of which offer only recovery.
                Spacer(modifier = Modifier.padding(top = 16.dp))
                if (canRecoverTicket) DisplayButton( stringResource(R.string.dp_recover_ticket), true ) { ticketDetailViewModel.ralriVelIdMutable.value = "recover" }
                Spacer(modifier = Modifier.padding(top = 16.dp))
            }
        }
        // Passes the original ticketStatus argument, not currentTicketStatus, so the message
        // matches the status the drawer was opened with.
        if (readyToShowSnackbarFlag.value) DisplaySnackbarMessages(
            snackbarHostState = snackbarHostState,
            ticketStatus = ticketStatus,
            ticketDetailViewModel = ticketDetailViewModel
        )
        // Always composed; whether the dialog shows depends on the action state read inside.
        DisplayDialogConfirm(ralriVelId = ralriVelId, ticketId = ticketId, ticketDetailViewModel = ticketDetailViewModel)
    }
    // Keyed on the view model instance, so the callback is installed once per instance. It writes
    // straight into the remembered status, which recomposes the body and footer.
    LaunchedEffect(ticketDetailViewModel) {
        ticketDetailViewModel.onTicketIdResult = { newStatus ->
            currentTicketStatus.value = newStatus
        }
    }
    // Re-runs whenever the ticketLoaded value read during composition differs from the previous
    // one, and only raises the flag, never lowers it.
    LaunchedEffect(ticketDetailViewModel.ticketLoaded) {
        if (ticketDetailViewModel.ticketLoaded) readyToShowSnackbarFlag.value = true
    }
}

/**
 * Shows a "status:" label followed by a coloured label for the status. Each of the four known
 * status strings maps to a TicketStateEnum text, and any other string shows the error_empty_title
 * text.
 */
@Composable
fun DisplayTicketStatus( currentTicketStatus: String ) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Theme.spacings.size40)
            .background(ThemeColors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(
                start = Theme.spacings.size40,
                top = Theme.spacings.size40,
                end = Theme.spacings.size20,
                bottom = Theme.spacings.size40
            ),
            text = "${stringResource(R.string.dp_ticket_status)}:",
            style = Theme.typography.label,
            textAlign = TextAlign.Center,
            color = ContentColor.current
        )

        TicketStatusLabel(
            when (currentTicketStatus) {
                "available" -> stringResource(TicketStateEnum.AVAILABLE.stringRes())
                "transferred_to_club" -> stringResource(TicketStateEnum.FORSALE.stringRes())
                "sold_by_club" -> stringResource(TicketStateEnum.SOLD.stringRes())
                "given_to_relative" -> stringResource(TicketStateEnum.TRANSFERRED.stringRes())
                else -> stringResource(R.string.error_empty_title)
            }
        )
    }
}

/**
 * Full-width 48 dp button with 16 dp side insets. highlighted picks the p palette for the
 * background and a contrast-checked text colour; otherwise it uses the q palette for both.
 */
@Composable
fun DisplayButton(
    buttonText: String,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    val buttonColor = if (highlighted) {
        Theme.colors.p().a()
    } else {
        Theme.colors.q().a()
    }

    val colors = ButtonDefaults.buttonColors(
        containerColor = buttonColor,
    )

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // The lambda reads onClick when tapped, so the caller's current handler runs.
        ActionButton(
            onClick = { onClick() },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            colors = colors
        ) {
            // Highlighted buttons resolve their text colour from the TEXT_STRONG key, falling back to the primary colour
            val textColorState = if (highlighted) ColorContrast.chooseContrastTextColor(
                lightColor = Theme.colors.p().f(),
                baseTextColor = "TEXT_STRONG",
                bgColor = colorToHexString(Theme.colors.p().a()),
            ) else Theme.colors.q().c()

            Text(
                text = buttonText,
                color = textColorState,
                style = Theme.typography.button
            )
        }
    }
}

/**
 * Draws nothing unless the status is exactly "sold_by_club" and the flag passed in is true. The
 * drawer passes canSellTicket, so sold tickets without the sell feature get an empty footer.
 */
@Composable
fun DisplaySoldMessage( ticketStatus: String, showSoldMessage: Boolean ) {
    val showText = ticketStatus == "sold_by_club" && showSoldMessage
    if( showText ) Column(
        modifier = Modifier.padding(top=16.dp, bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.dp_ticket_sold),
            style = Theme.typography.button,
            textAlign = TextAlign.Center,
            color = Theme.colors.r().d()

        )
    }
}

/**
 * Chooses one of three titles: both actions give the combined info title, transfer alone the
 * transfer title, and anything else the sales title. In the body, bold subheadings appear only
 * when both actions are on. Each warning appears whenever its own action is on.
 */
@Composable
fun DisplayTicketInfo( canSellTicket: Boolean, canTransferTicket: Boolean ) {
    ExpandableComponent(
        modifier = Modifier.padding(bottom = Theme.spacings.size40),
        title =
        if (canTransferTicket && canSellTicket) stringResource(R.string.dp_ticket_transfer_info)
        else if (canTransferTicket) stringResource(R.string.dp_ticket_transfer_information)
        else stringResource(R.string.dp_ticket_sales_information),
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            if (canTransferTicket && canSellTicket) Text(
                modifier = Modifier.padding(vertical = Theme.spacings.size40),
                text = "${stringResource(R.string.dp_ticket_transfer_to_companion)}:",
                style = Theme.typography.body,
                textAlign = TextAlign.Start,
                color = LocalContentColor.current,
                fontWeight =FontWeight.Bold
            )

            if (canTransferTicket) Text(
                modifier = Modifier.padding(vertical = Theme.spacings.size20),
                text = stringResource(R.string.dp_transfer_warning),
                style = Theme.typography.body,
                textAlign = TextAlign.Start,
                color = LocalContentColor.current
            )

            if (canSellTicket && canTransferTicket) Text( // For Club
                modifier = Modifier.padding(vertical = Theme.spacings.size40),
                text = "${stringResource(R.string.dp_ticket_sale_to_club)}:",
                style = Theme.typography.body,
                textAlign = TextAlign.Start,
                color = LocalContentColor.current,
                fontWeight =FontWeight.Bold
            )

            if (canSellTicket) Text( // For Club
                modifier = Modifier.padding(vertical = Theme.spacings.size20),
                text = stringResource(R.string.dp_club_sale_warning),
                style = Theme.typography.body,
                textAlign = TextAlign.Start,
                color = LocalContentColor.current
            )
        }
    }
}

/**
 * Shows the event label, the ticket name, and one line built from the same ticketDate string. It
 * is formatted twice, as a full day-month-year date and as a local time, joined by " - " and
 * followed by the local-time label in brackets.
 */
@Composable
fun DisplayTicketDetail(
    ticketName: String,
    ticketDate: String
) {
    Column(
        modifier = Modifier
            .background(ThemeColors.background)
            .fillMaxWidth()
            .padding(start = Theme.spacings.size40,
                top = Theme.spacings.size40,
                bottom = Theme.spacings.size40),
    ) {
        Text(
            text = stringResource(R.string.dp_event),
            style = Theme.typography.label,
            color = ContentColor.current
        )
        Text(
            modifier = Modifier.padding(top = Theme.spacings.size40),
            text = ticketName,
            style = Theme.typography.title,
            color = Theme.colors.t().a()
        )
        // Both DateUtils calls get the raw string, so its format must suit both formatters.
        Text(
            modifier = Modifier.padding(top = Theme.spacings.size40),
            text = DateUtils.formatFullDate(ticketDate, DateFormatStyle.FULL_DAY_MONTH_YEAR) +
                    " - " +
                    DateUtils.formatLocalTime(ticketDate ) +
                    " (${stringResource(R.string.dp_local_time)})",
            style = Theme.typography.body,
            color = LocalContentColor.current
        )
    }
}

/**
 * A pending download wins over every status and shows an error, then returns early. Otherwise only
 * given_to_relative, available and transferred_to_club produce a success message, and other
 * statuses show nothing. The drawer does not pass email, so the default is used.
 */
@Composable
fun DisplaySnackbarMessages(
    snackbarHostState: SnackbarHostState,
    ticketStatus: String,
    email: String = "",
    ticketDetailViewModel: TicketDetailViewModel
) {
    if( ticketDetailViewModel.pendingDownload ) {
        FormSnackbars.show(
            hostState = snackbarHostState,
            message = stringResource(R.string.dp_must_complete_companion_details),
            feedbackColor = FeedbackType.ERROR.color()
        )
        return
    }
    when (ticketStatus) {
        "given_to_relative" -> FormSnackbars.show(
            hostState = snackbarHostState,
            message = stringResource(R.string.dp_ticket_sent_to_email) + " " + email,
            feedbackColor = FeedbackType.SUCCESS.color()
        )
        "available" -> FormSnackbars.show(
            hostState = snackbarHostState,
            message = stringResource(R.string.dp_ticket_recovered_available),
            feedbackColor = FeedbackType.SUCCESS.color()
        )
        "transferred_to_club" -> FormSnackbars.show(
            hostState = snackbarHostState,
            message = stringResource(R.string.dp_ticket_put_for_sale),
            feedbackColor = FeedbackType.SUCCESS.color()
        )
    }
}

@Composable
fun DisplayDialogConfirm(
    ralriVelId: String,
    ticketId: String,
    ticketDetailViewModel: TicketDetailViewModel
) {
    // Read as state so that writes to the action value recompose the dialog's visibility and
    // texts.
    val stateActionSelected = ticketDetailViewModel.ralriVelIdState.collectAsState()
    val actionPickedOutOfTwo = stateActionSelected.value
    // Any non-empty value opens the dialog. Any value other than "give" gets the recovery title,
    // button and text.
    val confirmDialog = actionPickedOutOfTwo.isNotEmpty()
    val title = (if (actionPickedOutOfTwo == "give") stringResource(R.string.dp_sell_ticket)
    else stringResource(R.string.dp_recover_ticket ))

    val buttonText =
        if (actionPickedOutOfTwo == "give") stringResource(R.string.dp_sell_ticket_to_club)
        else stringResource(R.string.dp_recover_ticket_confirmation)
    val mainText =
        if (actionPickedOutOfTwo == "give" ) stringResource(R.string.dp_club_ticket_sale_bonus_recovery)
        else stringResource(R.string.dp_ticket_available_for_use_again)

    // Dismiss and confirm both reset the action to an empty string, which closes the dialog on the
    // next composition.
    ConfirmDialog(
        title = title,
        dismissText = stringResource(R.string.cancel_dialog),
        confirmText = buttonText,
        showConfirmDialog = confirmDialog,
        mainText = mainText,
        onDismiss = { ticketDetailViewModel.ralriVelIdMutable.value = "" },
        onConfirm = {
            val actionToConfirm = stateActionSelected.value
            if (actionToConfirm == "give") ticketDetailViewModel.viewModelScope.launch {
                // Built with the launched coroutine as its scope, then invoked right away. The
                // clear below runs without waiting for it to finish.
                GiveTicketCoroutine(
                    scope = this,
                    viewModel = ticketDetailViewModel,
                    ownerId = ralriVelId,
                    ticketId = ticketId
                )()
            }
            else if (actionToConfirm == "recover") ticketDetailViewModel.viewModelScope.launch {
                // Given ralriVelId as its email argument and started with run() inside the new
                // coroutine.
                RecoverTicketJob(
                    scope = this,
                    viewModel = ticketDetailViewModel,
                    email = ralriVelId,
                    ticketId = ticketId
                ).run()
            }
            ticketDetailViewModel.ralriVelIdMutable.value = ""
        }
    )
}
