package app.login

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import app.async.Async
import app.content.model.Language
import app.content.model.SessionUser
import app.content.model.UserSession
import app.repository.AppError
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetBrandingsDefaultUseCase
import app.usecases.GetBrandStylesUseCase
import app.usecases.GetLanguagesUseCase
import app.usecases.InitSessionUseCase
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
    fun loginManager(): LoginManagerApi = loginFlow

    /** Opens the signed-in fan's profile through the active flow. */
    fun openProfile(navController: NavController) = loginFlow.navigateTo(navController)

    /**
     * The active flow signs in on its own screen; the route-based flows (DSP, Druid) sign in on the
     * login page whose address the app requests instead.
     */
    val useNativeLogin: Boolean get() = isEnabled && loginFlow !is RouteLoginFlow
    /** The signed-in fan's profile calls. */
    val fanRepository: FanRepository get() = FanRepository(this)

    /** The login, profile, consents and legal routes of the active flow, which the navigation graph registers. */
    fun loginFlowTypes(): StateFlow<List<LoginFlowType>> = MutableStateFlow(loginFlow.getLanguageOptions())

    /** A login provider other than "no login" is in use. */
    val isEnabled: Boolean get() = ::loginFlow.isInitialized && loginFlow !is NoOpLoginFlow
    val isAvailable: Boolean get() = isEnabled
    val isLoginFlow: Boolean get() = isEnabled
    val isNavigationEnabled: Boolean get() = isEnabled
    fun isLoginFlowEnabled(): Boolean = isEnabled
    /** The login flow was set at start. */
    val isReady: Boolean get() = ::loginFlow.isInitialized
    val canNavigate: Boolean get() = isEnabled
    val isSetupComplete: Boolean get() = isEnabled
    val isActionEnabled: Boolean get() = isEnabled

    /** A user is signed in through the active flow. */
    var isLoggedIn: Boolean
        get() = ::loginFlow.isInitialized && loginFlow.isLoggedIn()
        /** A login screen reports its sign-in: the session now belongs to an account (hasAccount). */
        set(value) { hasAccount = value }
    val loggedIn: Boolean get() = isLoggedIn
    val isLogged: Boolean get() = isLoggedIn
    val hasSession: Boolean get() = isLoggedIn
    val sessionActive: Boolean get() = isLoggedIn
    /** Gated login buttons open the flow's splash (session refresh) for a signed-in user, else their fallback. */
    val requiresSplash: Boolean get() = isLoggedIn
    val needsLogin: Boolean get() = isLoggedIn
    val rememberMe: Boolean get() = isLoggedIn
    val isRegistered: Boolean get() = isLoggedIn

    /** The app runs for the first time (read from the preferences at start): onboarding is pending. */
    var isFirstTime: Boolean = true
    val isOnboarding: Boolean get() = isFirstTime
    val isOnboarded: Boolean get() = !isFirstTime
    /**
     * On the first run the start screens (login, consents) go on to notifications or main when
     * closed, and the consent routes get isFirstApp; later they only pop back.
     */
    val returnsToMain: Boolean get() = isFirstTime
    val isConsentRequired: Boolean get() = isFirstTime
    val loginRequired: Boolean get() = isFirstTime
    val showLanguage: Boolean get() = isFirstTime
    val showAccount: Boolean get() = isFirstTime

    /** The notification settings screen is to be opened (set from the permission answer). */
    var mutableSettingsOpen: Boolean = false
    val opensNotifications: Boolean get() = mutableSettingsOpen
    val profileComplete: Boolean get() = mutableSettingsOpen
    val notificationsEnabled: Boolean get() = mutableSettingsOpen
    val showNotifications: Boolean get() = mutableSettingsOpen
    val showSettings: Boolean get() = mutableSettingsOpen
    val showPrivacy: Boolean get() = mutableSettingsOpen
    /** The device's limit-ad-tracking setting changed since the last start: consents are asked again (adIdChangedEnabled). */
    var adIdChanged: Boolean = false
    val showWelcome: Boolean get() = adIdChanged
    /** The session the start-up request loaded belongs to a signed-in account. */
    var hasAccount: Boolean = false
    /** The signed-in state was checked once at start. */
    var isUserLoggedChecked: Boolean = false
    /** The flow asks the restart of the app after its configuration changed. */
    var shouldRestart: Boolean = false

    /**
     * The end of a sign-in as the Ueno flow reports it: whether it succeeded ([loginResult]) and that
     * it ended ([loginFinished]), which the login screen reads.
     */
    var loggingIn: Boolean
        get() = loginResult.value == true
        set(value) { loginResult.value = value }
    val loadingState: MutableStateFlow<Boolean?> get() = loginFinished
    /** Progress of a sign-in in the login web views. */
    var hasUsername: Boolean = false
    var hasPendingLogin: Boolean = false
    val isSigningIn: MutableState<Boolean> = mutableStateOf(false)
    val errorState: MutableState<AppError?> = mutableStateOf(null)
    val authInfo: MutableState<Any?> = mutableStateOf(null)
    /** Null until a sign-in ends; then whether it ended, and whether it succeeded. */
    val loginFinished: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val loginResult: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /** The language requests of the start-up setup, while they run. */
    var languageRequests: Deferred<*>? = null

    /*
     * The start-up setup (LoginInitSetup): the language, the stored session, the account state,
     * the products and the branding, in that order. The DI component hands in each step; a step
     * left null is skipped.
     */
    var languagesSource: GetLanguagesUseCase? = null
    /** Restores the stored account and guest into the session. */
    var authenticationSource: InitSessionUseCase? = null
    var accountStateSource: (suspend () -> Unit)? = null
    var productsSource: (suspend () -> Unit)? = null
    /** The default branding, the branding by id, and the session that keeps it. */
    var brandingSource: GetBrandingsDefaultUseCase? = null
    var brandingSettings: GetBrandingsByIdUseCase? = null
    var brandingStore: UserSession? = null

    /** The current user of the session: the signed-in account, else the guest. */
    fun getAccount(): SessionUser = brandingStore?.user ?: SessionUser(null, null, null)
    /** The brand styles (corners, shadows, icon set), which it writes into the session's configuration. */
    var brandStylesSource: GetBrandStylesUseCase? = null
    /** The language the start-up setup found for the requested code and locale. */
    var language: Language? = null

    /** Asks for the app's [language] and [locale]; [languagesReady] reports whether it came. */
    suspend fun sendLanguageRequests(context: Context, languagesReady: MutableStateFlow<Boolean?>, language: String, locale: String) {
        val source = languagesSource ?: return run { languagesReady.value = true }
        val result = source(arrayListOf(language, locale))
        if (result is Async.Success) this.language = result.value
        languagesReady.value = result is Async.Success
    }

    suspend fun prepareAuthentication(source: InitSessionUseCase?) {
        source?.invoke()
    }

    suspend fun prepareAccountState(source: (suspend () -> Unit)?) {
        source?.invoke()
    }

    suspend fun prepareProducts(source: (suspend () -> Unit)?) {
        source?.invoke()
    }

    /**
     * Loads the branding into [store]: the one its configuration names, else the default one;
     * [brandingReady] reports whether it came.
     */
    suspend fun prepareBranding(
        source: GetBrandingsDefaultUseCase?,
        settings: GetBrandingsByIdUseCase?,
        store: UserSession?,
        brandingReady: MutableStateFlow<Boolean?>,
    ) {
        val id = store?.let { runCatching { it.config.brandingDefaultId }.getOrNull() }
        val result = if (!id.isNullOrEmpty() && settings != null) settings(id) else source?.invoke()
        // The default use case stores its branding itself; the one by id is stored here, where the theme reads it.
        (result as? Async.Success)?.value?.let { b ->
            store?.config?.apply {
                brandPrimary = b.brandPrimary; brandSecondary = b.brandSecondary; brandTertiary = b.brandTertiary
                brandNeutral = b.brandNeutral; theme = b.theme
                brandLogo = b.brandLogo; brandLogoBlack = b.brandLogoBlack; brandLogoWhite = b.brandLogoWhite
            }
        }
        brandStylesSource?.invoke()
        brandingReady.value = result == null || result is Async.Success
    }
}
