/*
 * Drives app startup: it picks the login flow, starts the OneTrust SDK, tracks start flags and
 * readiness, and sends push settings. The constructor first sets up OneTrust and
 * loginManager.loginFlow. It then blocks until IsFirstTimeAppAction finishes, and then launches
 * InitSessionAction and PrintAllDataStoreJob. Most public methods hand work to a job or action
 * class in viewModelScope, passing this view model so the job can read its dependencies and write
 * its state flows. setPushNotificationsEnabled resolves a user id and type, sends the setting and
 * stores whether it succeeded.
 */
package app.maker.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.content.LoginProvider
import app.content.model.Language
import app.content.model.UserSession
import app.login.LoginAlliance
import app.login.LoginDruid
import app.login.LoginEdition
import app.login.LoginManager
import app.login.LoginManagerApi
import app.login.LoginUeno
import app.login.NoOpLoginFlow
import app.login.LoginUnidy as UnidyLoginFlow
import app.content.model.UserType
import app.notifications.usecase.PutNotificationsEnabledUseCase
import app.notifications.usecase.invoke
import app.preferences.DataStorePreferences
import app.repository.PlayerRepository
import app.usecases.GetLocalGuestUseCase
import app.usecases.ueno.GetUenoFanMeUserUseCase
import app.usecases.GetUserIdUseCase
import app.usecases.InitSessionUseCase
import app.usecases.LogoutUseCase
import app.async.Async
import auth.TokenListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale
import javax.inject.Inject
import androidx.core.app.NotificationManagerCompat
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlin.jvm.internal.Ref

@HiltViewModel
class MakerAppViewModel @Inject constructor(
    val session: UserSession,
    val language: Language,
    val loginManager: LoginManager,
    internal val initSessionUseCase: InitSessionUseCase,
    val dataStorePreferences: DataStorePreferences,
    internal val getLocalGuestUseCase: GetLocalGuestUseCase,
    private val putNotificationsEnabledUseCase: PutNotificationsEnabledUseCase,
    getUenoFanMeUserUseCase: GetUenoFanMeUserUseCase,
    internal val authLocalDataSource: PlayerRepository,
    private val loginDruid: LoginDruid,
    private val noOpLoginFlow: NoOpLoginFlow,
    private val loginEdition: LoginEdition,
    private val loginAlliance: LoginAlliance,
    private val loginUeno: LoginUeno,
    logoutUseCase: LogoutUseCase,
    private val loginUnidy: UnidyLoginFlow,
    internal val analytics: AnalyticsTracker,
    @ApplicationContext private val context: Context,
    internal val consentManager: TokenListener,
    getUserIDUseCase: GetUserIdUseCase,
) : ViewModel() {

    // The three start flags are unknown (null) until the login setup reports them.
    internal val mutableGuestUser = MutableStateFlow<Boolean?>(null)
    val guestUser = mutableGuestUser.asStateFlow()

    internal val mutableFanUser = MutableStateFlow<Boolean?>(null)
    val fanUser = mutableFanUser.asStateFlow()

    internal val mutableLoginState = MutableStateFlow<Boolean?>(null)
    val loginState = mutableLoginState.asStateFlow()

    /** Set once the push token has been asked for; MakerNavHost gets it as isReady. */
    val isAppReady = MutableStateFlow(false)

    /** MakerApp reads the login state and the first-time flag through appState. */
    val appState: MakerAppViewModel get() = this
    /**
     * Read from loginManager on every access, not cached.
     */
    val isFirstTime: Boolean get() = loginManager.isFirstTime
    val pushTokenHandler: MakerAppViewModel get() = this

    internal val mutableSettingsOpen = MutableStateFlow(false)

    init {
        // initLoginFlow runs before the jobs below start, so loginManager.loginFlow is already set
        // when they run.
        initOneTrustSDKManager(context)
        initLoginFlow()

        // runBlocking makes the constructor wait for IsFirstTimeAppAction to finish before the two
        // launched jobs start.
        runBlocking {
            IsFirstTimeAppAction(this@MakerAppViewModel)()
        }
        viewModelScope.launch {
            InitSessionAction(this@MakerAppViewModel, context)(this)
        }
        viewModelScope.launch {
            PrintAllDataStoreJob(this@MakerAppViewModel)()
        }
    }

    private fun initOneTrustSDKManager(context: Context) {
        // The SDK starts only when the session settings enable OneTrust. It uses the session's
        // domain id and country code and logs results through OneTrustCallbackLogger.
        if (session.settings.oneTrustEnabled) {
            OTPublishersHeadlessSDK(context).startSDK(
                "cdn.cookielaw.org", session.settings.oneTrustDomainId, session.countryCode, null, OneTrustCallbackLogger()
            )
        }
    }

    private fun initLoginFlow() {
        // Login provider configured for this build
        val loginFlow: LoginManagerApi = when ("LoginDsp") {
            LoginProvider.LOGIN_DSP.key -> loginEdition
            LoginProvider.LOGIN_DRUID.key -> loginDruid
            LoginProvider.LOGIN_ALLIANCE.key -> loginAlliance
            LoginProvider.NO_LOGIN.key -> noOpLoginFlow
            LoginProvider.LOGIN_UNIDY.key -> loginUnidy
            LoginProvider.LOGIN_UENO.key -> loginUeno
            else -> {
                noOpLoginFlow
            }
        }
        // Stored on the shared loginManager, where the other methods here read it, for example
        // getUserId in setPushNotificationsEnabled.
        loginManager.loginFlow = loginFlow
    }

    /** Runs the login setup, which reports the three start flags. */
    fun initSession(context: Context) {
        // Each call launches a new setup; calls are not merged.
        viewModelScope.launch { InitialSetupAction(this@MakerAppViewModel, context)() }
    }

    fun onToken(token: String?) {
        // A null token is passed on to SaveFcmTokenJob unchanged.
        viewModelScope.launch { SaveFcmTokenJob(this@MakerAppViewModel, token)() }
    }

    /** Hands the push token to the Marketing Cloud push module. */
    fun sendPushToken(token: String) {
        // The callback runs once the SDK is ready, and then the token is set on the push module.
        SFMCSdk.requestSdk { sdk -> sdk.mp { module -> module.pushMessageManager.setPushToken(token) } }
    }

    fun onTokenReady() {
        // Nothing here sets it back to false.
        isAppReady.value = true
    }

    /**
     * Reflects the system-level notification setting for this app, not the stored server flag.
     */
    fun notificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun fetchGuest() {
        viewModelScope.launch { SetPushologiesCustomerIdJob(this@MakerAppViewModel)() }
    }

    /** An OAuth callback's credentials are stored and the login continues with them. */
    fun onOAuth(path: String, params: Map<String, String>) {
        // Missing username or password keys give null; path is not used.
        viewModelScope.launch { SaveCredentialsJob(this, this@MakerAppViewModel, params["username"], params["password"])() }
    }

    /** Logs the user summary with the push contact key, keyed by the guest id. */
    fun saveUserInfo(context: Context, userInfo: String) {
        // The Refs let SdkReadyListener read and replace both values; the contact key starts
        // empty.
        val contactKey = Ref.ObjectRef<String>().apply { element = "" }
        val infoText = Ref.ObjectRef<String>().apply { element = userInfo }
        SFMCSdk.requestSdk(SdkReadyListener(contactKey, infoText, this, context))
    }

    /** A push setting that failed to reach the server is sent again when the app comes back. */
    fun onResume() {
        // The current system setting is sent again only when the stored send is reported as
        // failed.
        viewModelScope.launch {
            if (!IsPutNotificationsSuccessAction(this@MakerAppViewModel)()) {
                setPushNotificationsEnabled(context, notificationsEnabled())
            }
        }
    }

    fun setPushNotificationsEnabled(context: Context, enabled: Boolean) {
        viewModelScope.launch {
            val userId: String
            val userType: String
            // In a signed-in session the id comes from the login flow, and the type is fan when
            // session.fanUser is set, else guest. In a guest session the id is the local guest's
            // uuid, or empty when none is stored.
            if (!session.settings.isGuestSession) {
                userId = loginManager.loginFlow.getUserId()
                userType = if (session.fanUser != null) UserType.FAN.value.lowercase(Locale.ROOT) else UserType.GUEST.value.lowercase(Locale.ROOT)
            } else {
                val guestUser = getLocalGuestUseCase.invoke()
                userId = guestUser?.guestUuid ?: ""
                userType = UserType.GUEST.value.lowercase(Locale.ROOT)
            }

            // With no id, nothing is sent and the success flag is left as it was.
            if (userId.isEmpty()) {
                return@launch
            }

            val result = putNotificationsEnabledUseCase.invoke(userId, userType, enabled)

            // A failure stores false and stops; only a success stores true and writes the log
            // below.
            if (result is Async.Failure<*>) {
                dataStorePreferences.putBoolean("IS_PUT_NOTIFICATIONS_SUCCESS", false)
                return@launch
            }
            dataStorePreferences.putBoolean("IS_PUT_NOTIFICATIONS_SUCCESS", true)

            val debugLogInfo = """
                        "---------Put Notifications Status--------------
                        Enabled = $enabled
                        UserId = $userId
                        ------------------------------------------------
                        """.trimIndent()

            // The log is keyed by the session guest's uuid, or an empty string when there is no
            // guest user.
            val guestUserId = session.guestUser?.uuid.orEmpty()
            AnalyticsTracker.appendLog(context, guestUserId, debugLogInfo)
        }
    }
}
