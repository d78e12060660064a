package ralrivel.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import app.ralrivel.usecase.BookTicketUseCase
import app.ralrivel.usecase.GetRalriVelTicketUseCase
import app.ralrivel.usecase.GetRalriVelTicketsUseCase
import app.ralrivel.usecase.GetTicketUseCase
import app.ralrivel.usecase.GiveTicketUseCase
import app.ralrivel.usecase.RecoverTicketUseCase
import app.ralrivel.usecase.ResendEmailBookTicketUseCase
import app.model.product.Products
import app.repository.AppError
import app.usecases.GetProductsUseCase
import app.async.Async as Result
import app.forms.validation.Attachment
import ralrivel.model.RalriVelTicketList
import ralrivel.model.TicketDetail
import ralrivel.model.TicketStatus
import utils.toReadOnly
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import localdata.CreateLocalTicketUseCase
import localdata.GetLocalTicketUseCase
import localticket.LocalTicket

class TicketDetailViewModel(
    userSession: UserSession,
    internal val getRalriVelTicketsUseCase: GetRalriVelTicketsUseCase,
    internal val getRalriVelTicketUseCase: GetRalriVelTicketUseCase,
    internal val bookTicketUseCase: BookTicketUseCase,
    internal val giveTicketUseCase: GiveTicketUseCase,
    internal val recoverTicketUseCase: RecoverTicketUseCase,
    internal val resendEmailBookTicketUseCase: ResendEmailBookTicketUseCase,
    internal val getTicketDetailUseCase: GetTicketUseCase,
    internal val getLocalTicketUseCase: GetLocalTicketUseCase,
    internal val createLocalTicketUseCase: CreateLocalTicketUseCase,
    internal val getProductsUseCase: GetProductsUseCase,
) : ViewModel() {

    /**
     * Each state starts as Success(null), meaning nothing has loaded yet, which is distinct from a
     * failure.
     */
    data class RalriVelTicketsUiState(
        val loading: Boolean = false,
        val ralriVelTickets: Result<AppError, RalriVelTicketList?> = Result.Success(null),
    )

    data class UiTicketStatusState(
        val loading: Boolean = false,
        val ralriVelTicket: Result<AppError, TicketStatus?> = Result.Success(null),
    )

    data class BookTicketUiState(
        val loading: Boolean = false,
        val bookTicket: Result<AppError, Any?> = Result.Success(null),
    )

    data class GiveTicketUiState(
        val loading: Boolean = false,
        val giveTicket: Result<AppError, Any?> = Result.Success(null),
    )

    data class RecoverTicketUiState(
        val loading: Boolean = false,
        val recoverTicket: Result<AppError, Any?> = Result.Success(null),
    )

    data class TicketDetailUiState(
        val loading: Boolean = false,
        val ticket: Result<AppError, TicketDetail?> = Result.Success(null),
    )

    data class ProductsUiState(
        val products: Result<AppError, Products?> = Result.Success(null),
    )

    data class LocalTicketUiState(
        val ticket: LocalTicket? = null,
    )

    var ticketLoaded: Boolean = false
    var pendingDownload: Boolean = false
    var lastGameId: String? = null
    var onTicketIdResult: ((status: String) -> Unit)? = null

    val ralriVelTicketsState = mutableStateOf(RalriVelTicketsUiState())
    val ticketStatusState = mutableStateOf(UiTicketStatusState())
    val bookTicketState = mutableStateOf(BookTicketUiState())
    val giveTicketState = mutableStateOf(GiveTicketUiState())
    val recoverTicketState = mutableStateOf(RecoverTicketUiState())
    val ticketDetailState = mutableStateOf(TicketDetailUiState())
    val localTicketState = mutableStateOf(LocalTicketUiState())
    val productsState = mutableStateOf(ProductsUiState())

    private val loadingMutable = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loadingMutable.toReadOnly()

    internal val ralriVelIdMutable = MutableStateFlow("")
    val ralriVelIdState: StateFlow<String> = ralriVelIdMutable.toReadOnly()

    internal val errorShown = mutableStateOf(false)

    // The states under the names the ticket screens read them by: the ticket's status load, and
    // the ticket detail (holder's data) load.
    val ralriVelTicket get() = ticketStatusState
    val ralriVelTicketState get() = ticketDetailState

    /** Raised by the booking form when a field is left empty; the drawer turns it into its dialog. */
    var showErrorDialog: Boolean by mutableStateOf(false)

    /** The error snackbar flag as the booking form sets it. */
    var setLoading: Boolean
        get() = loadingMutable.value
        set(value) {
            loadingMutable.value = value
        }

    /** Told the ticket's status each time a status load is started with one already stored. */
    var onStatusChange: ((String) -> Unit)? = null

    /** [time]: milliseconds since the booking e-mail was sent from this device, counted up to the 5-minute resend window. */
    data class ResendInfo(val time: Long)

    /** No [resendInfo] while the ticket has no send recorded on this device. */
    data class ResendUiState(val resendInfo: ResendInfo? = null)

    private val resendElapsed = mutableStateOf(0L)
    val resendState: State<ResendUiState> = derivedStateOf {
        val sent = localTicketState.value.ticket?.sendTime?.takeIf { it > 0L }
        ResendUiState(sent?.let { ResendInfo(resendElapsed.value) })
    }

    init {
        // Each time a local ticket with a recorded send is loaded, the countdown restarts from that send.
        viewModelScope.launch {
            snapshotFlow { localTicketState.value.ticket?.sendTime?.takeIf { it > 0L } }
                .filterNotNull()
                .collectLatest { sentAt -> resendCountdownTask(sentAt, resendElapsed) }
        }
    }

    /** Hiding the booking sheet's outcome drops the booking's result, so its error snackbar is shown once. */
    fun setSheetVisible(visible: Boolean) {
        if (!visible) bookTicketState.value = BookTicketUiState()
    }

    /**
     * Books game [gameId] of pass [idRalriVel] for the companion the form's [inputs] describe (name,
     * surname, document, e-mail, its confirmation, phone). A booked ticket is recorded on the device
     * as sent now and reloaded, which starts the resend countdown.
     */
    suspend fun sendInputs(idRalriVel: String, gameId: String, inputs: ArrayList<*>) {
        bookTicketJob(gameId, idRalriVel, ArrayList(inputs.filterIsInstance<Attachment>()))
        if (bookTicketState.value.bookTicket is Result.Success) {
            val ticketId = gameId.toInt()
            createLocalTicketJob(ticketId)
            localTicketState.value = LocalTicketUiState(getLocalTicketUseCase(ticketId))
        }
    }

    fun loadTicketFromIds(gameId: String, idRalriVel: String) {
        // Throws NumberFormatException on a non-numeric id, before either load is started.
        val convertedGameId = gameId.toInt()
        viewModelScope.launch {
            // The local copy loads in its own coroutine, so it can arrive before or after the
            // remote status.
            localTicketState.value = LocalTicketUiState(getLocalTicketUseCase(convertedGameId))
        }
        getRalriVelTicket(idRalriVel, gameId)
        // Set as soon as the loads are started, not when they finish.
        ticketLoaded = true
    }

    fun getRalriVelTicket(idRalriVel: String, gameId: String) {
        val storedStatus = (ticketStatusState.value.ralriVelTicket as? Result.Success)?.value
        viewModelScope.launch {
            ticketStatusState.value = UiTicketStatusState(loading = true)

            val result = getRalriVelTicketUseCase.fetchRalriVelTicket(idRalriVel, gameId)
            // Only a parse failure raises the dialog; other failures are kept in the state alone.
            if (result is Result.Failure && result.error is AppError.ParseError) {
                showErrorDialog(true)
            }

            ticketStatusState.value = UiTicketStatusState(
                loading = false, ralriVelTicket = result
            )
        }

        // This runs right after launch, before the fetch above completes, so the callback gets any
        // status stored by an earlier call (read before launch), or is skipped when none is stored.
        storedStatus?.let { result ->
            onTicketIdResult?.invoke(result.status)
            onStatusChange?.invoke(result.status)
        }
    }

    // Only ever switches the error dialog on.
    fun showErrorDialog(show: Boolean) {
        errorShown.value = true
    }

    fun setLoading(loading: Boolean) {
        loadingMutable.value = loading
    }
}
