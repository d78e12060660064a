/*
 * Shows the details of one ticket and chooses, on every recomposition, between an error view, a
 * progress indicator, a transfer form and the normal detail drawer, based on view-model state. On
 * entering composition the screen asks the view model to load the ticket and the products. It then
 * reads ralriVelTicket, bookTicketState, giveTicketState, recoverTicketState, productsState,
 * errorShown and loadingState to decide what to draw. A local showDialog flag is shared by the top
 * bar's back action, the ticket status check and the detail drawer, and it controls whether the
 * transfer form replaces the drawer. Errors go to the caller's SnackbarHostState, and an expired
 * session is passed up through goToRalriVel.
 */
package ralrivel.ui

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.repository.AppError
import app.theme.AppTheme
import app.ui.components.ProgressBar
import com.weldaria.maker.common.R
import app.form.FormConfiguration
import app.form.FormField
import app.form.copy
import kotlinx.coroutines.launch
import app.async.Async as ResultWrapper
import topappbar.RalriVelTopBar
import ui.error.ErrorView
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

/**
 * The lint suppression covers the remember blocks below, which are used for the call they make
 * rather than for a value they return.
 */
@SuppressLint("RememberReturnType")
@Composable
fun TicketDetailScreen(
    ralriVelId: String,
    ticketId: String,
    viewModel: TicketDetailViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    onBack: () -> Unit,
    goToRalriVel: (String) -> Unit
) {
    // remember has no keys, so the ticket is requested once each time this screen enters
    // composition, not on recomposition. New ralriVelId or ticketId values passed while the
    // screen stays composed do not trigger a reload.
    remember {
        // ticketId is passed as gameId; the retry in the error branch and the launchInputsCallback
        // below use the same pairing.
        viewModel.getRalriVelTicket(
            idRalriVel = ralriVelId,
            gameId = ticketId
        )
    }

    remember {
        // Products load in viewModelScope, so the job belongs to the view model's lifetime rather
        // than to this composition. ProductsCoroutine(viewModel) is built and then invoked with
        // (), and its outcome is read back through productsState at the avet lookup.
        viewModel.viewModelScope.launch { ProductsCoroutine(viewModel)() }
    }

    // When true, the transfer form (BookTicketDrawer) is shown in place of the detail drawer. It
    // is set by the given_to_relative status check and by the drawer's goBookTicket callback, and
    // it is handed to the back action. It has no remember key, so it survives recomposition but
    // resets when the screen leaves composition.
    val showDialog = remember { mutableStateOf(false) }
    // Collected as Compose State, so the snackbar block at the end recomposes when the loading
    // flag changes.
    val loadingError = viewModel.loadingState.collectAsState()
    // getOrNull leaves products null until the products result is a success, so avet, and the
    // flags passed to both drawers, stay null until then.
    val products = viewModel.productsState.value.products.getOrNull()
    val avet = products?.avet
    // Runs on every recomposition, so the value appears in logcat under the tag avet at error
    // level each time the screen redraws.
    Log.e("avet", avet.toString())

    // Checked in an effect keyed on errorShown, so recompositions with errorShown still true do
    // not call goToRalriVel again.
    val errorShown = viewModel.errorShown.value
    LaunchedEffect(errorShown) {
        if (errorShown) {
            goToRalriVel("SessionExpired")
        }
    }

    // Holds both a loading flag and the ticket result, and reading it here subscribes the screen
    // to changes in either.
    val loadingTicket = viewModel.ralriVelTicket.value

    // Only Failure and Success draw anything in this section. For any other state only the
    // loading-error snackbar at the end can appear.
    when (val ticketData = loadingTicket.ralriVelTicket) {

        is ResultWrapper.Failure -> {
            val error = ticketData.value
            // The failure view has a fixed details title, and its back button calls onBack
            // directly without the form-aware back action used on success.
            Scaffold(
                topBar = {
                    RalriVelTopBar(
                        title = stringResource(R.string.dp_ticket_details),
                        onBack = { onBack() }
                    )
                },
                containerColor = AppTheme.colors.themeBackground,
                contentWindowInsets = WindowInsets(0, 0, 0, 0)
            ) {
                // Retry reuses the same ralriVelId and ticketId that the first load used.
                ErrorView(
                    error = error,
                    onRetry = { viewModel.getRalriVelTicket(ralriVelId, ticketId) }
                )
            }
        }

        is ResultWrapper.Success -> {
            // A Success can still carry a null ticket. When it does and nothing is loading, this
            // branch draws nothing.
            val ticket = ticketData.value
            when {
                // loading is checked before the ticket, so a reload that still holds an earlier
                // Success shows the progress bar instead of the old ticket.
                loadingTicket.loading -> {
                    ProgressBar.ProgressBarModule()
                }

                ticket != null -> {

                    // An exact string match. For a given_to_relative ticket, showDialog is forced
                    // true during composition, so the transfer form opens and the title switches
                    // to the transfer text. Nothing in this branch sets the flag back to false.
                    val ticketTitle = if (ticket.status == "given_to_relative") {
                        showDialog.value = true
                        stringResource(R.string.dp_transfer_ticket)
                    } else {
                        stringResource(R.string.dp_ticket_details)
                    }

                    // The back action is whatever dismissGivenToRelativeAction returns for this
                    // ticket, with the caller's onBack as onConfirm and the shared showDialog
                    // flag.
                    Scaffold(
                        topBar = {
                            RalriVelTopBar(
                                title = ticketTitle,
                                onBack = viewModel.dismissGivenToRelativeAction(
                                    pass = ticket,
                                    onConfirm = onBack,
                                    showDialog = showDialog
                                )
                            )
                        },
                        containerColor = AppTheme.colors.themeBackground,
                        contentWindowInsets = WindowInsets(0, 0, 0, 0)
                    ) { padding ->

                        when {
                            // Branch order matters: while the form flag is true, the give and
                            // recover loading flags are ignored.
                            showDialog.value -> {
                                // While a booking request is in progress, the waiting message
                                // replaces the whole form.
                                if (viewModel.bookTicketState.value.loading) {
                                    delayMessage()
                                } else {
                                    val bookTicket = viewModel.bookTicketState.value.bookTicket
                                    // A failed booking with any error except TimeoutError shows a
                                    // snackbar with the error's message, and the form is still
                                    // drawn below it. A TimeoutError shows nothing extra.
                                    if (bookTicket is ResultWrapper.Failure) {
                                        val appError = bookTicket.value
                                        when (appError) {
                                            is AppError.TimeoutError -> {
                                            }

                                            else -> {
                                                // onDismiss gets the callback that hideSheetAction()
                                                // returns, and that call is made each time this
                                                // branch composes.
                                                FormSnackbars.showSnackbar(
                                                    snackbarHostState,
                                                    message = appError.message,
                                                    style = FeedbackType.ERROR.value,
                                                    onDismiss = viewModel.hideSheetAction()
                                                )
                                            }
                                        }
                                    }
                                    // The six fields keep a fixed order: name, surname,
                                    // documentNumber, email, confirm_email and phone. Each id is
                                    // its index as a string, and each uses a default configuration
                                    // from an empty builder. ticketId here comes from the loaded
                                    // ticket's game id, while onSendForm uses the ticketId the
                                    // screen was opened with.
                                    BookTicketDrawer(
                                        modifier = Modifier.padding(padding),
                                        ticketName = ticket.game.name,
                                        ticketStatus = ticket.status,
                                        ticketDate = ticket.game.date,
                                        ralriVelId = ralriVelId,
                                        ticketId = ticket.game.id.toString(),
                                        ticketDetailViewModel = viewModel,
                                        snackbarHostState = snackbarHostState,
                                        questions = listOf(
                                            FormField.empty().copy(
                                                id = "0",
                                                path = "name",
                                                label = stringResource(R.string.first_name),
                                                friendlyName = stringResource(R.string.first_name),
                                                placeholder = stringResource(R.string.first_name),
                                                index = 0,
                                                formConfiguration = FormConfiguration.from(
                                                    FormConfiguration.Builder.create()
                                                )
                                            ),
                                            FormField.empty().copy(
                                                id = "1",
                                                path = "surname",
                                                label = stringResource(R.string.surname),
                                                friendlyName = stringResource(R.string.surname),
                                                placeholder = stringResource(R.string.surname),
                                                index = 1,
                                                formConfiguration = FormConfiguration.from(
                                                    FormConfiguration.Builder.create()
                                                )
                                            ),
                                            FormField.empty().copy(
                                                id = "2",
                                                path = "documentNumber",
                                                label = stringResource(R.string.dp_dni_label),
                                                friendlyName = stringResource(R.string.dp_dni_label),
                                                placeholder = stringResource(R.string.dp_dni_label),
                                                index = 2,
                                                formConfiguration = FormConfiguration.from(
                                                    FormConfiguration.Builder.create()
                                                )
                                            ),
                                            FormField.empty().copy(
                                                id = "3",
                                                path = "email",
                                                label = stringResource(R.string.email),
                                                friendlyName = stringResource(R.string.email),
                                                placeholder = stringResource(R.string.email),
                                                index = 3,
                                                formConfiguration = FormConfiguration.from(
                                                    FormConfiguration.Builder.create()
                                                )
                                            ),
                                            FormField.empty().copy(
                                                id = "4",
                                                path = "confirm_email",
                                                label = stringResource(R.string.dp_confirm_email),
                                                friendlyName = stringResource(R.string.dp_confirm_email),
                                                placeholder = stringResource(R.string.dp_confirm_email),
                                                index = 4,
                                                formConfiguration = FormConfiguration.from(
                                                    FormConfiguration.Builder.create()
                                                )
                                            ),
                                            FormField.empty().copy(
                                                id = "5",
                                                path = "phone",
                                                label = stringResource(R.string.dp_phone),
                                                friendlyName = stringResource(R.string.dp_phone),
                                                placeholder = stringResource(R.string.dp_phone),
                                                index = 5,
                                                formConfiguration = FormConfiguration.from(
                                                    FormConfiguration.Builder.create()
                                                )
                                            )
                                        ),
                                        onSendForm = viewModel.launchInputsCallback(
                                            idRalriVel = ralriVelId,
                                            gameId = ticketId
                                        ),
                                        flags = avet
                                    )
                                }
                            }

                            (viewModel.giveTicketState.value.loading || viewModel.recoverTicketState.value.loading) -> {
                                // While a give or recover request runs, the waiting message takes
                                // the place of the detail drawer.
                                delayMessage()
                            }

                            else -> {
                                // goBookTicket is remembered, so the drawer gets the same callback
                                // instance across recompositions. Calling it is how the drawer
                                // turns on showDialog and moves the user to the transfer form.
                                TicketDetailDrawer(
                                    ralriVelId = ralriVelId,
                                    ticketId = ticket.game.id.toString(),
                                    ticketName = ticket.game.name,
                                    ticketStatus = ticket.status,
                                    ticketDate = ticket.game.date,
                                    ticketDetailViewModel = viewModel,
                                    snackbarHostState = snackbarHostState,
                                    goBookTicket = remember { setTrueAction(showDialog) },
                                    flags = avet,
                                    modifier = Modifier.padding(padding)
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    // This sits outside the ticket branches, so the snackbar can show over any of them. The
    // message is lastGameId when it is non-empty. For example, if lastGameId is null or an empty
    // string, the first-attempt login error text is used. The block runs on every recomposition
    // until loadingState turns false, and dismissing it calls setLoading(false).
    if (loadingError.value) {
        val errorMessage =
            viewModel.lastGameId.takeIf { !it.isNullOrEmpty() }
                ?: stringResource(R.string.login_error_empty_text_first_attempt)
        FormSnackbars.showSnackbar(
            snackbarHostState,
            message = errorMessage,
            style = FeedbackType.ERROR.value,
            onDismiss = { viewModel.setLoading(false) }
        )
    }
}

/**
 * A full-screen waiting state with a centred progress indicator above a centred delay message,
 * shown while a booking, give or recover request is running.
 */
@Composable
fun delayMessage() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 80 dp height reserves the same space for the progress indicator wherever this
        // message appears.
        Box(
            modifier = Modifier
                .height(80.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ProgressBar.ProgressBarModule()
        }
        // Full width with medium padding, so longer translations of the delay text wrap and stay
        // centred.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.medium),
            text = stringResource(R.string.dp_action_delay),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
