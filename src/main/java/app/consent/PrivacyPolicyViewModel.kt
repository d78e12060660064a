package app.consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.auth.druid.GetPrivacyPolicyDruidUseCase
import app.content.model.Language
import app.content.model.UserSession
import app.repository.AppError
import kotlinx.coroutines.launch
import privacy.PrivacyPolicyModel

/**
 * The DSP privacy policy page: the policy in the app's DSP language (LoadPrivacyPolicy). Loading
 * it stores its version as the one the user has seen (PrivacyPolicyRepository), so confirming
 * only goes on.
 */
class PrivacyPolicyViewModel(
    val session: UserSession,
    val language: Language,
    val privacyPolicyUseCase: GetPrivacyPolicyDruidUseCase,
) : ViewModel() {

    data class State(val isLoading: Boolean = false, val privacyPolicy: Async<AppError, PrivacyPolicyModel> = Async.Success(null))

    /** Whether the product has the DSP login the policy belongs to. */
    class DspConfig(val hasRequiredDspGroups: Boolean)

    /** Whether there is a user (fan or stored guest) whose acceptance the confirmation records. */
    class DspSettings(val canConfirm: Boolean)

    val uiState: MutableState<State> = mutableStateOf(State())

    val dspConfig: DspConfig get() = DspConfig(session.products?.login?.dsp != null)
    val dspSettings: DspSettings get() = DspSettings(session.accountDetails != null || session.user.uuid.isNotEmpty())

    init {
        viewModelScope.launch { LoadPrivacyPolicy(this@PrivacyPolicyViewModel) }
    }

    fun onConfirm(onDone: () -> Unit) {
        onDone()
    }
}

/** Loads the policy into the view model's state, showing the load while it runs. */
internal suspend fun LoadPrivacyPolicy(viewModel: PrivacyPolicyViewModel) {
    viewModel.uiState.value = PrivacyPolicyViewModel.State(isLoading = true)
    val result = viewModel.privacyPolicyUseCase(viewModel.language.dspLanguage)
    viewModel.uiState.value = PrivacyPolicyViewModel.State(privacyPolicy = result)
}
