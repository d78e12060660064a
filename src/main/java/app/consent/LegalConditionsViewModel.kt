package app.consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.authentication.dsp.GetFanMeConsentsDspUseCase
import app.authentication.dsp.GetGuestConsentsDspUseCase
import app.content.model.UserSession
import app.repository.AppError
import app.usecases.GetLocalGuestUseCase
import consents.ConsentsResponse
import kotlinx.coroutines.launch

/**
 * The legal conditions screen: the consents the user has given, the signed-in fan's
 * (fetchFanMeConsents) or else the stored guest's (GetGuestConsentsAction).
 */
class LegalConditionsViewModel(
    val session: UserSession,
    val repository: GetFanMeConsentsDspUseCase,
    val consentsRepository: GetGuestConsentsDspUseCase,
    val getLocalGuestUseCase: GetLocalGuestUseCase,
) : ViewModel() {

    /** A load in progress, or its result (null before the first load). */
    open class State(
        val isLoading: Boolean = false,
        val consents: Async<AppError, ConsentsResponse>? = null,
    )

    /** The state of a fan's consents. */
    class ConditionsState(
        isLoading: Boolean = false,
        conditions: Async<AppError, ConsentsResponse>? = null,
    ) : State(isLoading, conditions)

    val uiState: MutableState<State> = mutableStateOf(State())

    /** The signed-in fan's id, null for a guest. */
    val userId: String? get() = session.accountDetails?.id

    val isLoggedIn: Boolean get() = session.accountDetails != null

    init {
        loadConsents()
    }

    fun loadConsents() {
        viewModelScope.launch {
            if (isLoggedIn) fetchFanMeConsents() else GetGuestConsentsAction(this@LegalConditionsViewModel)()
        }
    }
}
