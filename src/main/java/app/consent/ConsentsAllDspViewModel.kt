package app.consent

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.authentication.dsp.GetConsentsDspUseCase
import app.authentication.dsp.GetFanMeConsentsDspUseCase
import app.authentication.dsp.PutGuestUserUseDspCase
import app.consents.acceptedConsentIds
import app.consents.rejectedConsentIds
import app.content.model.Language
import app.content.model.UserSession
import app.repository.AppError
import app.repository.PrivacyPolicyRepository
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import consents.ConsentItem
import consents.ConsentsResponse
import kotlinx.coroutines.launch
import storage.SessionStore

/**
 * State of the Dsp consents screen: the consents the user is asked for, the fan's own answers
 * and the privacy policy. The loading steps are GetConsentsRunner, GetFanMeConsentsRunner and
 * GetPrivacyPolicyRunner; creating the view model starts the consents and policy loads.
 */
class ConsentsAllDspViewModel(
    val language: Language,
    val userSession: UserSession,
    val consentsRepository: GetConsentsDspUseCase,
    val fanMeConsentsRepository: GetFanMeConsentsDspUseCase,
    val guestUserRepository: SessionStore,
    val privacyPolicyRepository: PrivacyPolicyRepository,
    val putGuestUserUseCase: PutGuestUserUseDspCase,
) : ViewModel() {

    data class LoadingState(val isLoading: Boolean = false, val result: Async<AppError, List<ConsentItem>> = Async.Success(null))

    data class FanMeConsentsState(
        val isLoading: Boolean = false,
        val fanMeConsents: Async<AppError, ConsentsResponse>? = null
    )

    data class PrivacyPolicyState(
        val isLoading: Boolean = false,
        val privacyPolicy: PrivacyPolicyDto? = null
    )

    data class SaveState(val isLoading: Boolean = false, val result: Async<AppError, Unit?> = Async.Success(null))

    val consentsState = mutableStateOf(LoadingState())
    val fanMeConsentsState = mutableStateOf(FanMeConsentsState())
    val privacyPolicyState = mutableStateOf(PrivacyPolicyState())
    val saveState = mutableStateOf(SaveState())
    val hasConsents = mutableStateOf(false)
    /** Raised by the screen while it waits on a request of its own; a failed load clears it. */
    val isLoading = mutableStateOf(false)
    var consents: List<ConsentItem> = emptyList()

    /** The uuid of the current user, which the fan's consents are fetched for. */
    val guestUserUuid: String? get() = userSession.user.uuid.ifEmpty { null }

    init {
        viewModelScope.launch { GetConsentsRunner(this@ConsentsAllDspViewModel) }
        viewModelScope.launch { GetPrivacyPolicyRunner(this@ConsentsAllDspViewModel) }
    }

    /** True when a fan is signed in: the consents are then filtered for fans and the fan's answers loaded. */
    fun isDspGuest(): Boolean? = userSession.accountDetails != null

    /** Sends the accepted and the rejected consent ids; saveState holds the outcome. */
    fun saveConsents(consents: List<ConsentItem>) {
        viewModelScope.launch {
            saveState.value = SaveState(isLoading = true)
            val result = putGuestUserUseCase(acceptedConsentIds(consents), rejectedConsentIds(consents))
            saveState.value = SaveState(result = result)
        }
    }

    /** A guest has no fan answers: the fan-me step ends with nothing loaded. */
    fun skipFanMeConsents() {
        fanMeConsentsState.value = FanMeConsentsState()
    }

    /** A request of the screen: running, or its outcome (a success without a value before any). */
    data class ResultState<T>(val isLoading: Boolean = false, val result: Async<AppError, T> = Async.Success(null))

    /** The user's marketing answer, which the general consent switch starts from. */
    class MarketingUser(val marketingOptIn: Boolean?)
    class UserState(val result: MarketingUser?)

    /** The acceptance of the whole page and the deletion of the guest's answers (no call sets them here). */
    val acceptState = mutableStateOf(ResultState<Unit>())
    val deleteState = mutableStateOf(ResultState<Unit>())
    /** The policy shown in the sheet when the screen asks for it. */
    val policyState = mutableStateOf(ResultState<PolicyItem>())

    /** The privacy policy load (GetPrivacyPolicyRunner) as a request state. */
    val privacyState: State<ResultState<PrivacyPolicyDto>> = derivedStateOf {
        ResultState(privacyPolicyState.value.isLoading, Async.Success(privacyPolicyState.value.privacyPolicy))
    }

    /** The fan's own answers (GetFanMeConsentsRunner) as a request state. */
    val termsState: State<ResultState<ConsentsItem>> = derivedStateOf {
        ResultState(fanMeConsentsState.value.isLoading, fanMeConsentsState.value.fanMeConsents ?: Async.Success(null))
    }

    val userState: UserState
        get() = UserState(userSession.accountSettings?.let { MarketingUser(it.dataProtect) })

    /** The page's consents with the fan's own answers applied. */
    fun mapConsents(fanAnswers: ConsentsItem): List<ConsentItem> {
        val answers = (fanAnswers.consents + fanAnswers.secondaryConsents).associate { it.id to it.accepted }
        return consents.map { consent -> answers[consent.id]?.let { consent.copy(accepted = it) } ?: consent }
    }

    /** Loads the fan's answers again. */
    fun match() {
        viewModelScope.launch { GetFanMeConsentsRunner(this@ConsentsAllDspViewModel) }
    }
}
