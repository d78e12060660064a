package app.consent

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
import failure.Failure
import functional.Either
import kotlinx.coroutines.launch

/**
 * State of ConsentsAllScreen: the same requests as ConsentsAllDspViewModel (the consents asked
 * for, a fan's own answers, the privacy policy, sending the answers), each kept as a
 * [ResultState] whose result is a [Failure] or the value. Creating it starts the policy and
 * consents loads.
 */
class EditionViewModel(
    private val language: Language,
    private val userSession: UserSession,
    private val getConsents: GetConsentsDspUseCase,
    private val getFanMeConsents: GetFanMeConsentsDspUseCase,
    private val privacyPolicyRepository: PrivacyPolicyRepository,
    private val putGuestUser: PutGuestUserUseDspCase,
) : ViewModel() {

    /** A request of the screen: running, or its outcome (a null value before any). */
    data class ResultState<T>(val isLoading: Boolean = false, val result: Either<Failure, T?> = Either.Right(null))

    /** The fan's data-protection answer, which the list's general switch starts from. */
    class Profile(val isRestricted: Boolean)
    inner class Session {
        val profile: Profile? get() = userSession.accountSettings?.let { Profile(it.dataProtect) }
    }

    /** A text shown in the screen's sheet. */
    class Document(val text: String)

    val session = Session()
    /** The acceptance of the whole page (no call sets it here). */
    val acceptState = mutableStateOf(ResultState<Unit>())
    val configState = mutableStateOf(ResultState<PrivacyPolicyDto>())
    val consentsState = mutableStateOf(ResultState<List<ConsentItem>>())
    /** The consents with a fan's own answers applied; loaded only for a fan. */
    val extraConsentsState = mutableStateOf(ResultState<List<ConsentItem>>())
    val saveState = mutableStateOf(ResultState<Unit>())
    val updateState = mutableStateOf(ResultState<Unit>())
    val documentState = mutableStateOf(ResultState<Document>())
    /** Raised while the screen waits on a request of its own; a failed load clears it. */
    val isProcessing = mutableStateOf(false)
    private var consents: List<ConsentItem> = emptyList()

    /** What the terms link opens with: the current user's uuid, as on the Dsp screen. */
    val termsUrl: String get() = userSession.user.uuid

    init {
        loadConfig()
        loadConsents()
    }

    private fun <T> Async<AppError, T>.toEither(): Either<Failure, T?> = when (this) {
        is Async.Success -> Either.Right(value)
        is Async.Failure -> Either.Left(Failure.of(error))
    }

    /** Loads the privacy policy; a failed load is kept as a failure. */
    fun loadConfig() {
        viewModelScope.launch {
            configState.value = ResultState(isLoading = true)
            val result = runCatching { privacyPolicyRepository.getPrivacyPolicy(language.dspLanguage) }
            configState.value = ResultState(
                result = result.fold({ Either.Right(it) }, { Either.Left(Failure.of(AppError.UnknownError(it.message ?: ""))) })
            )
        }
    }

    /** Loads the consents asked of this user and, for a fan, the fan's own answers. */
    fun loadConsents() {
        viewModelScope.launch {
            consentsState.value = ResultState(isLoading = true)
            val fan = userSession.accountDetails != null
            val result = getConsents(userSession.user.uuid, fan)
            if (result is Async.Success) consents = result.value
            consentsState.value = ResultState(result = result.toEither())
            if (fan && result is Async.Success) reloadExtraConsents()
        }
    }

    fun reloadConsents() = loadConsents()

    /** Loads the fan's own answers and applies them to the consents. */
    fun reloadExtraConsents() {
        viewModelScope.launch {
            extraConsentsState.value = ResultState(isLoading = true)
            val result = getFanMeConsents.fetchFanMeConsents(userSession.user.uuid)
            extraConsentsState.value = ResultState(
                result = when (result) {
                    is Async.Success -> {
                        val answers = (result.value.consents + result.value.secondaryConsents).associate { it.id to it.accepted }
                        Either.Right(consents.map { c -> answers[c.id]?.let { c.copy(accepted = it) } ?: c }.also { consents = it })
                    }
                    is Async.Failure -> Either.Left(Failure.of(result.error))
                }
            )
        }
    }

    /** The consents still without a yes. */
    fun pendingConsents(consents: List<ConsentItem>): List<ConsentItem> = consents.filter { !it.accepted }

    /** Checking accepts every consent; unchecking leaves them as they are. */
    fun acceptAll(consents: MutableList<ConsentItem>, checked: Boolean) {
        if (checked) consents.indices.forEach { consents[it] = consents[it].copy(accepted = true) }
    }

    /** Flips the answer of [item] in the list (by id; the last one when ids repeat). */
    fun onConsentChanged(consents: MutableList<ConsentItem>, item: ConsentItem) {
        val index = consents.indexOfLast { it.id == item.id }
        if (index != -1) consents[index] = consents[index].copy(accepted = !consents[index].accepted)
    }

    /** Shows the text of [item] in the sheet. */
    fun onConsentInfoClick(item: ConsentItem) {
        documentState.value = ResultState(result = Either.Right(Document(item.description)))
    }

    fun hasRequiredConsents(consents: List<ConsentItem>): Boolean = consents.all { !it.isMandatory || it.accepted }

    /** Sends the accepted and the refused consent ids; saveState holds the outcome. */
    fun saveConsents(consents: List<ConsentItem>) {
        viewModelScope.launch {
            saveState.value = ResultState(isLoading = true)
            saveState.value = ResultState(result = putGuestUser(acceptedConsentIds(consents), rejectedConsentIds(consents)).toEither())
        }
    }

    /** Goes on without sending any answer. */
    fun skipConsents() {
        updateState.value = ResultState(result = Either.Right(Unit))
    }

    /** The titles of the mandatory consents not accepted, one a line; null when there is none. */
    suspend fun loadInfoText(): String? =
        consents.filter { it.isMandatory && !it.accepted }.joinToString("\n") { it.title }.ifEmpty { null }
}
