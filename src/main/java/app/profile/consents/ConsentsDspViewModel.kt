package app.profile.consents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.authentication.dsp.GetFanMeConsentsDspUseCase
import app.authentication.dsp.GetGuestConsentsDspUseCase
import app.authentication.dsp.PutGuestUserUseDspCase
import app.content.model.UserSession
import app.repository.AppError
import app.repository.ConsentsRepository
import app.usecases.GetAccountDetailsUseCase
import app.usecases.GetLocalGuestUseCase
import consents.ConsentsResponse
import kotlinx.coroutines.launch

/**
 * The consents page of the DSP login: the consents of the signed-in fan (addressed by [token]) or
 * of the stored guest, and the saving of the user's answers (PutFanMeConsentsContinuation for a
 * fan, PutGuestUserContinuation for a guest).
 */
class ConsentsDspViewModel(
    val session: UserSession,
    val getLocalGuestUseCase: GetLocalGuestUseCase,
    val getAccountDetailsUseCase: GetAccountDetailsUseCase,
    val dspRepository: ConsentsRepository,
    val putGuestUserUseCase: PutGuestUserUseDspCase,
    private val fanMeConsentsUseCase: GetFanMeConsentsDspUseCase,
    private val guestConsentsUseCase: GetGuestConsentsDspUseCase,
) : ViewModel() {

    data class ConsentsState(val isLoading: Boolean = false, val consents: Async<AppError, ConsentsResponse> = Async.Success(null))
    data class FanMeState(val isLoading: Boolean = false, val result: Async<AppError, Unit?> = Async.Success(null))
    data class GuestState(val isLoading: Boolean = false, val result: Async<AppError, Unit?> = Async.Success(null))

    val consentsState: MutableState<ConsentsState> = mutableStateOf(ConsentsState())
    val fanMeState: MutableState<FanMeState> = mutableStateOf(FanMeState())
    val guestState: MutableState<GuestState> = mutableStateOf(GuestState())

    /** The signed-in fan's DSP id, null for a guest (read when the consents load). */
    var token: String? = null

    init {
        loadConsents()
    }

    fun loadConsents() {
        viewModelScope.launch {
            consentsState.value = ConsentsState(isLoading = true)
            token = GetTokenContinuation(this@ConsentsDspViewModel).invoke()
            val fanToken = token
            val result = if (fanToken != null) {
                fanMeConsentsUseCase.fetchFanMeConsents(fanToken)
            } else {
                guestConsentsUseCase.fetchGuestConsents(GetGuestUserUuidContinuation(this@ConsentsDspViewModel).invoke().orEmpty())
            }
            consentsState.value = ConsentsState(consents = result)
        }
    }

    /** Saves the answers: [accepted] consent ids given, [rejected] refused. */
    fun saveConsents(accepted: List<String>, rejected: List<String>) {
        viewModelScope.launch {
            if (token != null) {
                PutFanMeConsentsContinuation(this@ConsentsDspViewModel, accepted, rejected).invoke()
            } else {
                PutGuestUserContinuation(this@ConsentsDspViewModel, accepted, rejected).invoke()
            }
        }
    }

    /** The state of the last save, the fan's or the guest's. */
    val saveResult: Async<AppError, Unit?>
        get() = if (token != null) fanMeState.value.result else guestState.value.result
    val isSaving: Boolean
        get() = fanMeState.value.isLoading || guestState.value.isLoading
}
