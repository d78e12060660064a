package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.repository.AppError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's sign-in state and the login flow in use. [loginFlow] is the flow of the login
 * provider the app is built with (set once at start); screens navigate through it and ask here
 * whether a user is signed in and whether the first-run onboarding is still pending.
 */
class LoginManager {

    lateinit var loginFlow: LoginManagerApi

    /** The active login flow, under the names callers reach it by. */
    val api: LoginManagerApi get() = loginFlow
    fun api(): LoginManagerApi = loginFlow
    fun loginApi(): LoginManagerApi = loginFlow
    fun loginHandler(): LoginManagerApi = loginFlow
    fun currentProvider(): LoginManagerApi = loginFlow
    fun navigator(): LoginManagerApi = loginFlow
    fun loginNavigator(): LoginManagerApi = loginFlow
    fun accountNavigator(): LoginManagerApi = loginFlow

    /** The login, profile, consents and legal routes of the active flow, which the navigation graph registers. */
    fun loginFlowTypes(): StateFlow<List<LoginFlowType>> = MutableStateFlow(loginFlow.getLanguageOptions())

    /** A login provider other than "no login" is in use. */
    val isEnabled: Boolean get() = ::loginFlow.isInitialized && loginFlow !is NoOpLoginFlow
    val isAvailable: Boolean get() = isEnabled
    val isLoginFlow: Boolean get() = isEnabled
    val isNavigationEnabled: Boolean get() = isEnabled
    val requiresSplash: Boolean get() = isEnabled
    fun isLoginFlowEnabled(): Boolean = isEnabled

    /** A user is signed in through the active flow. */
    val isLoggedIn: Boolean get() = ::loginFlow.isInitialized && loginFlow.isLoggedIn()
    val loggedIn: Boolean get() = isLoggedIn
    val isLogged: Boolean get() = isLoggedIn
    val hasSession: Boolean get() = isLoggedIn
    val sessionActive: Boolean get() = isLoggedIn

    /** The app runs for the first time (read from the preferences at start): onboarding is pending. */
    var isFirstTime: Boolean = true
    val isOnboarding: Boolean get() = isFirstTime
    val isOnboarded: Boolean get() = !isFirstTime

    /** The notification settings screen is to be opened (set from the permission answer). */
    var mutableSettingsOpen: Boolean = false
    /** The session the start-up request loaded belongs to a signed-in account. */
    var hasAccount: Boolean = false
    /** The signed-in state was checked once at start. */
    var isUserLoggedChecked: Boolean = false
    /** The flow asks the restart of the app after its configuration changed. */
    var shouldRestart: Boolean = false

    /** Progress of a sign-in in the login web views. */
    var loggingIn: Boolean = false
    var hasUsername: Boolean = false
    var hasPendingLogin: Boolean = false
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val isSigningIn: MutableState<Boolean> = mutableStateOf(false)
    val errorState: MutableState<AppError?> = mutableStateOf(null)
    val authInfo: MutableState<Any?> = mutableStateOf(null)
    /** Null until a sign-in ends; then whether it ended, and whether it succeeded. */
    val loginFinished: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val loginResult: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /** The language requests of the start-up setup, while they run. */
    var languageRequests: Deferred<*>? = null
}
