/*
 * Renders a ticket drawer: a scrolling area with an optional status message, a companion form, a
 * flags notice and the ticket details, above a fixed footer that shows a transfer button, an
 * email-resend prompt or nothing. On first composition it starts two loads in the view model's
 * scope. It then reads ralriVelTicketState to decide whether the form is prefilled from the loaded
 * ticket, shown empty after a failed load, or editable for submission. The view model and this
 * composable share state both ways: the view model gets a TicketStatusSetter that writes into
 * statusState, and its showErrorDialog flag is copied into the local showDialog.
 */
package ralrivel.ui

import app.form.FormField
import app.forms.BasicFormDrawer
import app.forms.validation.Attachment
import app.async.Async
import app.theme.AppTheme
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.common.R
import ralrivel.model.TicketDetail
import app.model.product.RalriVelFlags
import app.ui.components.ProgressBarFullScreen
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every branch here tests the ticketStatus parameter, not the status state. A status pushed later
 * by the view model changes only the text drawn by TicketStatusMessage, not which form or footer
 * appears.
 */
@SuppressLint("RememberReturnType")
@Composable
internal fun BookTicketDrawer(
    modifier: Modifier,
    ticketName: String,
    ticketStatus: String,
    ticketDate: String,
    ralriVelId: String,
    ticketId: String,
    ticketDetailViewModel: TicketDetailViewModel,
    snackbarHostState: SnackbarHostState,
    questions: List<FormField>,
    onSendForm: (ArrayList<Attachment>) -> Unit,
    flags: RalriVelFlags?,
) {

    // remember with no keys runs this block once, when the drawer enters composition. The job is
    // launched in viewModelScope, so it is not cancelled when the drawer leaves the composition.
    remember {
        ticketDetailViewModel.viewModelScope.launch {
            TicketDetailCoroutine(
                viewModel = ticketDetailViewModel,
                userId = ralriVelId,
                ticketId = ticketId,
            )()
        }
        // Returning Unit keeps the remembered value from being the Job.
        Unit
    }

    remember {
        // toInt throws NumberFormatException for a non-numeric ticketId, and it does so inside
        // remember during the first composition.
        val id = ticketId.toInt()
        ticketDetailViewModel.viewModelScope.launch {
            LocalTicketCoroutine(
                viewModel2 = ticketDetailViewModel,
                localTicketId = id,
            )()
        }
        Unit
    }

    // statusState is kept as its own MutableState object so the same object can be handed to
    // TicketStatusSetter further down.
    val statusState = remember { mutableStateOf(ticketStatus) }
    val status by statusState
    var showDialog by remember { mutableStateOf(false) }
    // The MutableState itself is kept as well as the delegated var, because the transfer button
    // passes the state object to resetStateAfterDelay.
    val showFormState = remember { mutableStateOf(false) }
    var showForm by showFormState

    // This is true only when flags is non-null, bookTicket is non-null and enabled is exactly
    // true. A null enabled counts as disabled.
    val enabledBookTicket =  flags !== null && flags.bookTicket !== null && flags.bookTicket?.enabled == true


    Column(
        modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this scrolling column all the height the footer leaves, so the footer
        // stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            if (ticketStatus == "given_to_relative") {
                TicketStatusMessage(status = status)
            }

            Column(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.background,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.dp_companion_details),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.bodyLarge,
                    )

                    // The same fixed OfferOptions object goes to each of the three BasicFormDrawer
                    // calls below.
                    val offerOptions = OfferOptions(
                        offer_id = "123123",
                        offer_name = "asdasdasd",
                        maxTitle = "",
                        bonus_id = "2381c57e-63d7-472c-88fb-3d9fa4b673ad"
                    )

                    // A ticket given to a relative gets a read-only form (showForm = false and an
                    // onSendForm that only hides it). Any other status gets the editable form,
                    // which submits through onSendForm.
                    when {

                            (ticketStatus == "given_to_relative") -> {
                                val uiState = ticketDetailViewModel.ralriVelTicketState.value
                                val ticket = uiState.ticket
                                // The when has no else branch, so any ticket state other than
                                // Success or Failure draws nothing in this block.
                                when (ticket) {
                                    is Async.Success -> {
                                        val ralriVelTicket: TicketDetail? = ticket.value
                                        val loading = uiState.loading
                                        when {
                                            // Loading is checked first, so the progress bar
                                            // replaces the form even when a ticket value is
                                            // already present. When the drawer is not loading and
                                            // the ticket is null, nothing is drawn.
                                            loading -> {
                                                ProgressBarFullScreen(
                                                )
                                            }
                                            ralriVelTicket != null -> {
                                                BasicFormDrawer(
                                                    questions = questions,
                                                    title = stringResource(R.string.dp_transfer_ticket),
                                                    offerOptions = offerOptions,
                                                    onSendForm = { questions, inputs, files ->
                                                        showForm = false
                                                    },
                                                    showForm = false,
                                                    previewForm = false,
                                                    deleteFile = false ,
                                                    showGroupLabel = false,
                                                    showFormTitle = false ,
                                                    nameInput = ralriVelTicket.name ?: "",
                                                    lastNameInput = ralriVelTicket.surname ?: "",
                                                    idNumberInput = ralriVelTicket.documentNumber ?: "",
                                                    emailInput = ralriVelTicket.email ?: "",
                                                    phoneNumberInput = ralriVelTicket.phone ?: "",
                                                )

                                                if (showDialog) {
                                                    // The sent-to-email message can only appear here, with a
                                                    // loaded ticket. In every other branch showDialog
                                                    // has no visible effect.
                                                    DisplaySnackbarMessages(snackbarHostState, ticketStatus, ralriVelTicket.email, ticketDetailViewModel)
                                                }

                                            }
                                        }
                                    }
                                    is Async.Failure -> {
                                        // On failure the error snackbar is shown together with an
                                        // unprefilled form, so the section keeps its layout.
                                        FormSnackbars(
                                            snackbarHostState,
                                            stringResource(R.string.dp_ticket_info_not_recovered),
                                            FeedbackType.ERROR.value
                                        )
                                        BasicFormDrawer(
                                            questions = questions,
                                            title = stringResource(R.string.dp_transfer_ticket),
                                            offerOptions = offerOptions,
                                            onSendForm = { questions, inputs, files ->
                                                showForm = false
                                            },
                                            showForm = false,
                                            previewForm = false,
                                            deleteFile = false,
                                            showGroupLabel = false,
                                            showFormTitle = false,
                                        )
                                    }
                                }
                            }
                            else -> {
                                BasicFormDrawer(
                                    questions = questions,
                                    title = stringResource(R.string.dp_transfer_ticket),
                                    offerOptions = offerOptions,
                                    onSendForm = { questions, inputs, files ->
                                        // Any empty input aborts the submission and raises the error dialog.
                                        for(input in inputs) {
                                            if(input.value.isEmpty()) {
                                                // These view-model flags are how a rejected
                                                // submission is reported. The LaunchedEffect at the
                                                // end of BookTicketDrawer watches showErrorDialog
                                                // and turns it into the local showDialog.
                                                ticketDetailViewModel.showErrorDialog = true
                                                ticketDetailViewModel.setLoading = true
                                                // The return leaves only this lambda, so showForm
                                                // stays as it was and onSendForm is never called for
                                                // that attempt.
                                                return@BasicFormDrawer
                                            }
                                        }

                                        showForm = false

                                        onSendForm(inputs)

                                    },
                                    showForm = showForm,
                                    previewForm = false,
                                    deleteFile = false,
                                    showGroupLabel = false,
                                    showFormTitle = true,
                                )
                            }

                    }
                }

            }

            if (ticketStatus == "given_to_relative") {
                Spacer(Modifier.height(16.dp))

                // enabledBookTicket already implies that flags and bookTicket are non-null, so the
                // !! below cannot throw and the value passed is always true.
                if (flags != null && enabledBookTicket) {
                    BookTicketFlagsMessage(
                        false,
                        flags.bookTicket!!.enabled
                    )
                }
            } else {
                // Both branches add the same 16 dp gap, so the ticket details keep their position
                // whether or not the flags message is shown.
                Spacer(Modifier.height(16.dp))
            }

            DisplayTicketDetail(ticketName, ticketDate)

        }

        // This footer lies outside the scrolling column, so the divider and the action below it
        // stay visible while the content scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = drawerBackgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment =  Alignment.CenterHorizontally,
        ) {
            Divider(color = AppTheme.colors.divider)

            // The footer is chosen by status and flag. A given ticket with the flag on shows the
            // resend prompt, an available ticket with the flag on shows the transfer button, and
            // every other case shows only the divider.
            if (ticketStatus == "given_to_relative" && enabledBookTicket) {
                DisplayResendMessage(ralriVelId, ticketId, ticketDetailViewModel)
            } else if (ticketStatus == "available" && enabledBookTicket) {
                Spacer(modifier = Modifier.padding(top = 16.dp))
                DisplayButton(stringResource(R.string.dp_transfer_ticket), true) {
                    showForm = true
                    // This scope is created fresh and is not tied to the composition, so the
                    // launched coroutine keeps running after the drawer is removed.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The helper receives the showForm state object rather than its current
                        // value, so any write it makes reaches showForm.
                        resetStateAfterDelay(showDialog = showFormState)
                    }
                }
                Spacer(modifier = Modifier.padding(top = 16.dp))
            }
        }

    }

    // Keyed on the view model, the setter is registered once per instance. Passing a different
    // view model registers a new setter pointing at this composition's statusState.
    LaunchedEffect(ticketDetailViewModel) {
        ticketDetailViewModel.onStatusChange = TicketStatusSetter(statusState)
    }

    LaunchedEffect(ticketDetailViewModel.showErrorDialog) {
        // Only a true value is copied, and nothing here sets showDialog back to false. After the
        // first error, the email snackbar branch stays active for this composition.
        if(ticketDetailViewModel.showErrorDialog) {
            showDialog = true
        }
    }

}


/**
 * Shows the transferred-ticket header, then either a countdown before another resend is allowed or
 * a clickable resend link. A spam-folder hint appears beneath the countdown.
 */
@Composable
private fun DisplayResendMessage(
    ralriVelId: String,
    ticketId: String,
    ticketDetailViewModel: TicketDetailViewModel
) {

    val first_message = stringResource(R.string.dp_email_resend)

    // The resource string is split at its last space: the text before it is shown plainly and the
    // last word becomes the link. For "Resend the email here", before_link is "Resend the email"
    // and link is "here". A string without spaces fills both.
    val before_link = first_message.substringBeforeLast(" ", first_message)

    val link = first_message.substringAfterLast(" ", first_message)

    val second_message = stringResource(R.string.dp_email_resend_param)

    // The countdown prefix is the text after the first "?" and before the first "%". When the
    // string has no "?", the search starts from the whole string.
    val second = second_message.substringAfter("?", second_message).substringBefore("%")


    // The resend time is read in milliseconds. Missing resend info counts as 0.
    val remainingTime = ticketDetailViewModel.resendState.value.resendInfo?.time ?: 0L

    // The local copy is 0 on the first frame and catches up once the effect below runs for the
    // current remainingTime.
    var timeRemaining by remember { mutableStateOf(0L) }

    LaunchedEffect(remainingTime) {
        timeRemaining = remainingTime
    }

    // The countdown measures from a 300-second window. For time = 120000 ms, 120 s have passed,
    // 180 s remain, and the timer shows 3:00. For time = 0 it shows 5:00.
    val minutes = (300 - (timeRemaining / 1000)) / 60
    val seconds = (300 - (timeRemaining / 1000)) % 60


    // At 300000 ms or more the text is empty, which swaps the countdown for the clickable link.
    // %02d pads the seconds, so 65 s shows as 1:05.
    val timerText = if (timeRemaining < 300000) {
        "$second ${"%d:%02d".format(minutes, seconds)}"
    } else {
        ""
    }

    Column(
        modifier = Modifier
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = 16.dp,
                bottom = 32.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.dp_ticket_transferred),
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium,
        )
        Spacer(Modifier.padding(top = 8.dp))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,

            ) {

            // The leading text is shown in the primary colour only while the countdown runs.
            Text(
                text = "$before_link" + " ",
                color = if (timerText.isNotEmpty()) AppTheme.colors.primary else AppTheme.colors.textPrimary,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyMedium,
            )

            // While the countdown runs the link is hidden, so another resend cannot be started
            // from this row.
            if (timerText.length > 0) {

                Text(
                    text = "$timerText",
                    color =  AppTheme.colors.primary,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium,
                )
            } else {

                ClickableText(
                    text = AnnotatedString(link),
                    style = TextStyle(
                        color = AppTheme.colors.textPrimary,
                        textDecoration = TextDecoration.Underline
                    ),
                    onClick = {
                        ticketDetailViewModel.viewModelScope.launch {
                            // The ralriVelId value is what this call receives as its email
                            // argument.
                            ResendEmailJob(
                                viewModel = ticketDetailViewModel,
                                email = ralriVelId,
                                ticketId = ticketId
                            ).run()
                        }
                    },
                )

            }

        }

        // The spam hint follows the same timerText test, so it is visible only while the countdown
        // is visible.
        if (timerText.length > 0) {
            Spacer(Modifier.padding(top = 8.dp))
            Text(
                text = stringResource(R.string.dp_email_resend_spam),
                color = AppTheme.colors.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyMedium,
            )

        }

    }

}
