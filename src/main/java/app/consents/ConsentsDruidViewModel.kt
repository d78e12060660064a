package app.consents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.auth.druid.GetGuestConsentsDruidUseCase
import app.auth.druid.GetProspectConsentsUseCase
import app.auth.druid.PutGuestUserUseDruidCase
import app.authentication.dsp.PutFanMeConsentsBlock
import app.content.model.SessionUser
import app.content.model.UserSession
import app.repository.AppError
import app.repository.ConsentsRepository
import app.usecases.GetLocalGuestUseCase
import consents.ConsentItem
import consents.ConsentsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The consents of the Druid profile: the signed-in fan's (its prospect's) or the stored guest's
 * consents with their answers ([consentsState]), and the saving of the user's answers
 * ([saveState]; a saved page goes on through [appState]).
 */
class ConsentsDruidViewModel(
    val session: UserSession,
    private val prospectConsents: GetProspectConsentsUseCase,
    private val guestConsents: GetGuestConsentsDruidUseCase,
    private val putGuestUser: PutGuestUserUseDruidCase,
    private val consentsRepository: ConsentsRepository,
    private val getLocalGuestUseCase: GetLocalGuestUseCase,
) : ViewModel() {

    /** A request of the page: running, or its outcome (a success without a value before any). */
    data class Request<T>(val isLoading: Boolean = false, val state: Async<AppError, T> = Async.Success(null))

    val consentsState: MutableState<Request<ConsentsResponse>> = mutableStateOf(Request())
    val generalConsentsState: MutableState<Request<ConsentsResponse>> = mutableStateOf(Request())
    val listState: MutableState<Request<ConsentsResponse>> = mutableStateOf(Request())
    val saveState: MutableState<Request<Unit>> = mutableStateOf(Request())
    val deleteState: MutableState<Request<Unit>> = mutableStateOf(Request())
    val confirmState: MutableState<Request<Unit>> = mutableStateOf(Request())
    val appState: MutableState<Request<Unit>> = mutableStateOf(Request())
    val isProcessing: MutableState<Boolean> = mutableStateOf(true)

    val userState: StateFlow<SessionUser> = MutableStateFlow(session.user)

    init {
        refresh()
    }

    /** A fan is signed in: the prospect's consents are shown and saved. */
    fun isEnabled(): Boolean? = session.accountDetails != null

    private val prospectId: String get() = session.prospectId ?: session.accountDetails?.id.orEmpty()

    /** Loads the signed-in fan's (prospect's) consents. */
    suspend fun load() {
        consentsState.value = Request(isLoading = true)
        consentsState.value = Request(state = prospectConsents(prospectId))
    }

    /** Loads the stored guest's consents. */
    suspend fun loadConsents() {
        consentsState.value = Request(isLoading = true)
        consentsState.value = Request(state = guestConsents(getLocalGuestUseCase()?.uuid.orEmpty()))
    }

    fun refresh() {
        viewModelScope.launch { if (isEnabled() == true) load() else loadConsents() }
    }

    /** After a failed list the page starts over. */
    fun onBack() {
        listState.value = Request()
        refresh()
    }

    /** The consents of a loaded answer set, in the order the page lists them. */
    fun accepted(response: ConsentsResponse): List<ConsentItem> = response.consents + response.secondaryConsents

    /** Saves the fan's answers: [accepted] given, [rejected] refused. */
    suspend fun submit(accepted: List<String>, rejected: List<String>) =
        save(PutFanMeConsentsBlock(consentsRepository, prospectId, accepted, rejected)())

    /** Saves the guest's answers. */
    suspend fun submitAsGuest(accepted: List<String>, rejected: List<String>) {
        saveState.value = Request(isLoading = true)
        save(putGuestUser.putGuestUser(accepted, rejected))
    }

    private fun save(result: Async<AppError, Unit>) {
        saveState.value = Request(state = result)
        if (result is Async.Success) appState.value = Request(state = Async.Success(Unit))
    }
}
