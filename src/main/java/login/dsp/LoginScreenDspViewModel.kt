package login.dsp

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import android.content.Context
import android.webkit.CookieManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.auth.druid.GetPrivacyPolicyDruidUseCase
import app.authentication.dsp.FanMeUserDataSource
import app.content.model.AccountDetails
import app.content.model.AccountSettings
import app.content.model.SessionUser
import app.content.model.UserSession
import app.logging.AppLogger
import app.login.LoginManager
import app.preferences.DataStorePreferences
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.PrivacyPolicyRepository
import app.repository.ProfileRepository
import app.usecases.GetLocalGuestUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import privacy.PrivacyPolicyModel
import storage.SessionStore
import tracking.Destination
import java.net.URL

/**
 * The DSP login: the web view shows the login page (FAN_LOGIN_URL) or the sign-up page
 * (FAN_SIGNUP_URL); the page's redirect brings a code that GetTokenUserCoroutine exchanges for the
 * fan's tokens, GetFanCoroutine then loads the fan and links the device's guest to it, and
 * [getIsPrivacyPolicyRead] decides whether the privacy policy must be accepted first
 * ([sessionState]) or the login is complete ([settingsState]).
 */
class LoginScreenDspViewModel(
    val session: UserSession,
    val loginManager: LoginManager,
    val tokenRepository: ProfileRepository,
    val privacyPolicyRepository: GetPrivacyPolicyDruidUseCase,
    private val privacyPolicyStore: PrivacyPolicyRepository,
    val getLocalGuestUseCase: GetLocalGuestUseCase,
    val accountSettings: SessionStore,
    val dataStorePreferences: DataStorePreferences,
    val context: Context,
) : ViewModel() {

    data class ProgressState(val inProgress: Boolean = false, val result: Async<AppError, AccountDetails?> = Async.Success(null)) {
        val details: Async<AppError, AccountDetails?> get() = result
    }
    data class LoadingState(val isLoading: Boolean = false, val result: Async<AppError, AccountSettings> = Async.Success(null))
    data class PrivacyPolicyState(val policy: Async<AppError, PrivacyPolicyModel> = Async.Success(null))
    data class SessionState(val reset: Async<AppError, AccountDetails> = Async.Success(null))
    data class SettingsState(val settings: Async<AppError, AccountDetails> = Async.Success(null))

    /** The fan's DSP calls, on the same repository as the token exchange. */
    internal val fanMeUserDataSource = FanMeUserDataSource(tokenRepository)
    val postAssociateGuestFanUseCase: ProfileRepository get() = tokenRepository
    /** The login log is written to the device's log file (AnalyticsTracker.appendLog). */
    val analyticsTracker = AnalyticsTracker.Companion

    /** The account the last token exchange signed in (empty until then). */
    var accountDetails: AccountDetails = AccountDetails("", "")
    /** The current user, whose guest uuid the privacy policy is asked for. */
    val userData: SessionUser get() = session.user

    val _tokenProgressState: MutableState<ProgressState> = mutableStateOf(ProgressState())
    val progressState: State<ProgressState> get() = _tokenProgressState
    val _loadingState: MutableState<LoadingState> = mutableStateOf(LoadingState())
    val _privacyPolicyState: MutableState<PrivacyPolicyState> = mutableStateOf(PrivacyPolicyState())
    val privacyPolicyState: State<PrivacyPolicyState> get() = _privacyPolicyState
    val sessionState: MutableState<SessionState> = mutableStateOf(SessionState())
    val settingsState: MutableState<SettingsState> = mutableStateOf(SettingsState())

    /** A login error (the page's server_error, or the fan could not be loaded) waits to be shown. */
    val _errorState = MutableStateFlow(false)
    val serverErrorAction: MutableStateFlow<Boolean> get() = _errorState
    val webReady: StateFlow<Boolean> get() = _errorState

    fun privacyPolicyUrl(): String = dataStorePreferences.getString("FAN_LOGIN_URL").orEmpty()
    fun secondPrivacyPolicyUrl(): String = dataStorePreferences.getString("FAN_SIGNUP_URL").orEmpty()
    fun primaryPolicyUrl(): String = privacyPolicyUrl()
    fun secondaryPolicyUrl(): String = secondPrivacyPolicyUrl()

    /** [url] when it is a well-formed address, else null. */
    fun resolveUrl(url: String): String? = try {
        URL(url).toURI()
        url
    } catch (e: Exception) {
        AppLogger.d(e)
        null
    }

    fun toUrl(url: String): String? = resolveUrl(url)

    fun resetError() {
        _errorState.value = false
    }

    /** Back to the start of the login: no token, policy or completion pending. */
    fun resetLogin() {
        _tokenProgressState.value = ProgressState()
        _loadingState.value = LoadingState()
        sessionState.value = SessionState()
        settingsState.value = SettingsState()
        resetError()
    }

    /** Leaving the login: the web pages' cookies go, and nothing half-done is kept. */
    fun clearSession(context: Context) {
        CookieManager.getInstance().removeAllCookies(null)
        loginManager.loggingIn = false
        resetLogin()
    }

    /**
     * Whether the signed-in fan still has to accept the privacy policy: then [sessionState]
     * carries the account, otherwise the login is complete and [settingsState] does.
     */
    suspend fun getIsPrivacyPolicyRead(): Boolean? = try {
        val mustShow = privacyPolicyStore.getShowPrivacyPolicyDsp().show == true
        if (mustShow) sessionState.value = SessionState(Async.Success(accountDetails))
        else settingsState.value = SettingsState(Async.Success(accountDetails))
        !mustShow
    } catch (t: Throwable) {
        AppLogger.d(t)
        settingsState.value = SettingsState(Async.Failure(ErrorMapper.toAppError(t)))
        null
    }

    /**
     * Records the outcome of the login: a signed-in [details] becomes the session's account; the
     * login is tracked as done ([completed], the policy needs nothing more), pending, or failed.
     */
    suspend fun updatePrivacyPolicy(tracker: AnalyticsTracker, details: AccountDetails, completed: Boolean) {
        val signedIn = details.id.isNotEmpty()
        if (signedIn) {
            // The fan loaded for this login (GetFanCoroutine, which reports it right after the policy
            // check) gives the account its DSP id (which its consent calls are addressed by), name and e-mail.
            val fan = withTimeoutOrNull(FAN_WAIT_MILLIS) {
                snapshotFlow { (_loadingState.value.result as? Async.Success)?.value }.filterNotNull().first()
            }
            if (fan != null) session.accountSettings = fan
            session.accountDetails = if (fan == null) details
                else details.copy(id = fan.id.ifEmpty { details.id }, email = fan.email,
                    name = listOf(fan.name, fan.surname).filter { it.isNotEmpty() }.joinToString(" "))
            loginManager.hasAccount = true
        }
        val action = if (!signedIn) "login-ko" else if (completed) "login-ok" else "login-pending"
        tracker.track(AnalyticsEventBuilder(Destination.LOGIN).build(), EventDescriptor(Destination.LOGIN, action, "mail").toEventData())
    }

    private companion object {
        const val FAN_WAIT_MILLIS = 5_000L
    }
}
