package app.login.druid

import analytics.AnalyticsTracker
import android.content.Context
import android.webkit.CookieManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.auth.druid.GetProfileDruidDspUseCase
import app.auth.druid.GetTokenProspectUserCoroutine
import app.auth.druid.TokenProspectUserUseCase
import app.content.model.UserSession
import app.logging.AppLogger
import app.login.LoginManager
import app.preferences.DataStorePreferences
import app.profile.LoginResult
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.usecases.LogoutUseCase
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.profile.AccountsUrlDto
import core.AppResult
import core.toAppResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.AccountDetails
import java.net.URL

/**
 * The Druid login: the web view shows the Druid login, sign-up or unsubscribe page (their
 * addresses are stored as FAN_LOGIN_URL, FAN_SIGNUP_URL, DRUID_UNSUBSCRIBE_URL); the page posts
 * the user's token through its bridge ([saveValue]), [getAccountInfo] exchanges it for the account
 * (GetTokenUserLambda), GetProspectsLambda links the device's guest to it and the account pages'
 * addresses are stored (GetUrlsLambda); then the sign-in is complete ([logoutState]).
 */
class LoginScreenDruidViewModel(
    val session: UserSession,
    val loginManager: LoginManager,
    private val profileRepository: ProfileRepository,
    private val logoutUseCase: LogoutUseCase,
    dataStorePreferences: DataStorePreferences,
    val context: Context,
) : ViewModel() {

    data class LoadingState(val loading: Boolean = false, val result: AppResult<LoginResult?> = AppResult.Success(null))
    data class ProspectState(val result: AppResult<String> = AppResult.Success(""))
    data class TokenUserState(val loading: Boolean = false, val result: AppResult<AccountDetails?> = AppResult.Success(null))
    data class RequestState<T>(val loading: Boolean = false, val result: Async<AppError, T> = Async.Success(null))
    data class SettingsState(val settings: Async<AppError, Unit> = Async.Success(null))
    /** An address a login page links to (the privacy policy). */
    data class PageLink(val url: String)
    data class AccountDetailsState(val iAccountDetails: Boolean = false, val result: Async<AppError, Unit> = Async.Success(null))

    /** The stored addresses of the Druid pages. */
    class StoredUrls(private val preferences: DataStorePreferences) {
        fun get(key: String): String? = preferences.getString(key)
    }

    /** The device's guest and the account, as the sign-in steps read them. */
    class Guest(val id: String, val email: String)
    class Settings(val newsletter: Boolean)
    class Account(val guestUser: Guest?, val settings: Settings, val accountDetails: app.content.model.AccountDetails?)

    /** The login log, written to the device's log file. */
    class LoginLog {
        fun appendLog(context: Context, email: String, message: String) = AnalyticsTracker.appendLog(context, email, message)
    }

    /** The prospect (the fan before the sign-in completes) of the device's guest. */
    inner class ProspectRepository {
        suspend fun getProspect(email: String, guestId: String): AppResult<String> = try {
            val fanId = session.accountDetails?.id ?: email
            AppResult.Success(profileRepository.convertFanToProspect(fanId, guestId).id.orEmpty())
        } catch (t: Throwable) {
            AppLogger.d(t)
            AppResult.Failure(ErrorMapper.toAppError(t))
        }
    }

    /** The account pages of the prospect (edit, log out, unsubscribe). */
    inner class TokenRepository {
        suspend fun getToken(email: String, prospectToken: String): AppResult<LoginResult?> =
            GetProfileDruidDspUseCase(profileRepository)(prospectToken).toAppResult()
    }

    val preferences = StoredUrls(dataStorePreferences)
    val analytics = LoginLog()
    val prospectRepository = ProspectRepository()
    val tokenRepository = TokenRepository()

    val account: Account
        get() = Account(
            guestUser = session.guestUser?.let { Guest(it.uuid, it.email) },
            settings = Settings(newsletter = session.accountSettings?.dataProtect == true),
            accountDetails = session.accountDetails,
        )

    val loginData: MutableState<AccountDetails> = mutableStateOf(AccountDetails())
    val loadingState: MutableState<LoadingState> = mutableStateOf(LoadingState())
    val prospectState: MutableState<ProspectState> = mutableStateOf(ProspectState())
    val tokenUserState: MutableState<TokenUserState> = mutableStateOf(TokenUserState())
    val loginError: MutableState<Boolean> = mutableStateOf(false)

    val accountSettingsState = mutableStateOf(SettingsState())
    val accountDetailsState = mutableStateOf(AccountDetailsState())
    val privacyPolicyState = mutableStateOf(RequestState<PageLink>())
    val deleteAccountState = mutableStateOf(RequestState<Unit>())
    val logoutState = mutableStateOf(RequestState<Unit>())

    private val _errorSnackbarVisible = MutableStateFlow<Boolean?>(null)
    /** A login error waits to be shown in the snackbar. */
    val errorSnackbarVisible: StateFlow<Boolean?> get() = _errorSnackbarVisible

    /** The token the login page posted. */
    private var druidToken: String = ""

    /** Keeps what the login page posts through its bridge. */
    fun saveValue(value: String) {
        druidToken = value
    }

    /** Whether the login page handed over a token to sign in with. */
    fun checkGoogleUserIsCompliant(): Boolean = druidToken.isNotEmpty()

    fun getErrorMessage(): String = context.getString(R.string.login_error_empty_text_general_message)

    /** Signs in with the token the page posted. */
    fun getAccountInfo() {
        accountDetailsState.value = AccountDetailsState(iAccountDetails = true)
        viewModelScope.launch {
            GetTokenUserLambda(this@LoginScreenDruidViewModel, druidToken)(this)
            accountDetailsState.value = AccountDetailsState()
        }
    }

    /** The account of a Druid token, which the session keeps. */
    suspend fun tokenProspectUseCase(token: String): AppResult<AccountDetails?> =
        when (val result = GetTokenProspectUserCoroutine(TokenProspectUserUseCase(profileRepository), token)()) {
            is Async.Success -> {
                val details = result.value
                if (details != null) session.accountDetails = details
                AppResult.Success(details?.let { AccountDetails(it.email.orEmpty(), it.id, session.accountSettings) })
            }
            is Async.Failure -> AppResult.Failure(result.error)
        }

    /** Links the device's guest to the prospect the sign-in made. */
    suspend fun guestFanUseCase(guestUserId: String, prospectToken: String) {
        try {
            profileRepository.saveExternalIdentities(prospectToken, guestUserId)
        } catch (t: Throwable) {
            AppLogger.d(t)
        }
    }

    /** Stores the addresses of the account pages of the fan [email] signed in as. */
    suspend fun getProfileUseCase(email: String): AppResult<AccountsUrlDto> = try {
        val urls = profileRepository.getProfileUrl(session.accountDetails?.id ?: email)
        profileRepository.saveDruidUrls(urls)
        AppResult.Success(urls)
    } catch (t: Throwable) {
        AppLogger.d(t)
        AppResult.Failure(ErrorMapper.toAppError(t))
    }

    /** The login with the details the page filled in ([loginData]); [analytics] tracks it. */
    suspend fun login(analytics: AnalyticsTracker, loginData: AccountDetails, isSignUp: Boolean) {
        this.loginData.value = loginData
        coroutineScope { GetProspectsLambda(this@LoginScreenDruidViewModel, loginData)(this) }
    }

    suspend fun getTokenUrl(): String = coroutineScope { GetTokenUrlLambda(this@LoginScreenDruidViewModel)(this) }
    suspend fun getSignUpUrl(): String = coroutineScope { GetSignUpUrlLambda(this@LoginScreenDruidViewModel)(this) }
    suspend fun getDeleteAccountUrl(): String = coroutineScope { GetUnsubscribeUrlLambda(this@LoginScreenDruidViewModel)(this) }

    /** [url] when it is a well-formed address, else null. */
    fun buildUrl(url: String): String? = try {
        URL(url).toURI()
        url
    } catch (e: Exception) {
        AppLogger.d(e)
        null
    }

    /** Whether a signed-in fan may edit the profile here. */
    fun canEditProfile(): Boolean? = session.accountDetails?.let { true }

    fun clearSnackbarState() {
        _errorSnackbarVisible.value = null
    }

    /** Loads the account again after a failed read. */
    fun reload() {
        accountSettingsState.value = SettingsState()
        if (checkGoogleUserIsCompliant()) getAccountInfo()
    }

    /** Leaves the account: the session is closed. */
    fun logout() {
        viewModelScope.launch { logoutUseCase() }
    }

    /** Leaving the login: the web pages' cookies and the posted token go. */
    fun clearSession(context: Context) {
        CookieManager.getInstance().removeAllCookies(null)
        druidToken = ""
        loginManager.loggingIn = false
    }

    fun clearData(context: Context) = clearSession(context)
}
