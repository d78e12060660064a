package mg

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import app.async.Async
import app.auth.unidy.GetFanMeUnidyUseCase
import app.auth.unidy.GetTokenUserUnidyUseCase
import app.content.model.AccountDetails
import app.content.model.AccountSettings
import app.content.model.Language
import app.content.model.UserSession
import app.model.product.Products
import app.repository.AppError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking.Destination
import app.login.LoginManager
import app.usecases.LogoutUseCase
import notifications.GetPushTokenUseCase
import storage.SessionStore

/**
 * The Unidy token login view model, as ViewModelFactoryModule builds it (key "mg.r"): the Unidy
 * sign-in and profile web screens (ui.login.unidy) run through it.
 */
class r(
    val userSession: UserSession,
    val language: Language,
    val logout: LogoutUseCase,
    val fanMeUnidy: GetFanMeUnidyUseCase,
    val sessionStore: SessionStore,
    val tokenUserUnidy: GetTokenUserUnidyUseCase,
    val pushToken: GetPushTokenUseCase,
    val loginManager: LoginManager,
) : ViewModel() {

    /** The sign-in in progress: the account the Unidy token stands for, and the profile the edit page refreshed. */
    data class UiState(
        val isLoading: Boolean = false,
        val accountDetails: Async<AppError, AccountDetails?> = Async.Success(null),
        val result: Async<AppError, AccountSettings?> = Async.Success(null),
    )

    data class ResultState<T>(val result: Async<AppError, T?> = Async.Success(null))

    val uiState: MutableState<UiState> = mutableStateOf(UiState())
    /** The account signed in, handed to [postLogin] once. */
    val loginState: MutableState<ResultState<AccountDetails>> = mutableStateOf(ResultState())
    /** The fan profile of the account signed in, handed to [postSettings] once. */
    val settingsState: MutableState<ResultState<AccountSettings>> = mutableStateOf(ResultState())
    /** How the last web sign-in ended, as the profile screen reports it. */
    val accountDetails: MutableState<auth.AccountDetails> = mutableStateOf(auth.AccountDetails("", null, null))

    val errorFlag = MutableStateFlow(false)
    val errorFlow: StateFlow<Boolean> = errorFlag.asStateFlow()

    /** What the profile web page does: "edit" the login or "delete" the account. */
    var loginAction: String = "edit"
    val mode: String get() = loginAction

    /** The products' configuration, where the Unidy pages are set. */
    inner class Repository {
        val appConfig: Products? get() = userSession.products
    }

    val repository = Repository()

    private val unidy get() = userSession.products?.login?.unidy

    /** The Unidy page the sign-in web view opens. */
    fun signInUrl(): String = unidy?.loginUrl.orEmpty()

    /** The Unidy page of the profile web view: the account deletion page, else the profile page. */
    fun loginUrl(): String = if (loginAction == "delete") unidy?.deleteAccountUrl.orEmpty() else unidy?.profileUrl.orEmpty()

    /**
     * Handles a page the sign-in web view is sent to: a redirect that carries the Unidy token
     * ("token" or "access_token") signs the account in and is not loaded.
     */
    fun onSignInRedirect(uri: Uri): Boolean {
        val token = uri.getQueryParameter("token") ?: uri.getQueryParameter("access_token") ?: return false
        if (token.isEmpty()) return false
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true)
            val result = tokenUserUnidy(token)
            uiState.value = uiState.value.copy(isLoading = false, accountDetails = result)
            when (result) {
                is Async.Success -> if (result.data != null) loginState.value = ResultState(result)
                is Async.Failure -> errorFlag.value = true
            }
        }
        return true
    }

    /** Stores the account signed in, loads its fan profile and hands over to [onLoginWithUnidyMethod]. */
    fun postLogin(onLoginWithUnidyMethod: (() -> Unit)?, showLoginError: MutableState<Boolean>) {
        val details = (loginState.value.result as? Async.Success)?.data ?: return
        userSession.accountDetails = details
        showLoginError.value = false
        loginState.value = ResultState()
        viewModelScope.launch {
            settingsState.value = ResultState(fanMeUnidy(details.id))
        }
        onLoginWithUnidyMethod?.invoke()
    }

    /** Stores the fan profile loaded after the sign-in and hands over to [onLoginWithInHouseMethods]. */
    fun postSettings(onLoginWithInHouseMethods: (() -> Unit)?) {
        val settings = (settingsState.value.result as? Async.Success)?.data ?: return
        userSession.accountSettings = settings
        settingsState.value = ResultState()
        onLoginWithInHouseMethods?.invoke()
    }

    fun resetAccountDetails() {
        uiState.value = uiState.value.copy(accountDetails = Async.Success(null))
    }

    fun resetSettings() {
        settingsState.value = ResultState()
    }

    fun clearErrors() {
        errorFlag.value = false
    }

    /** Leaves the sign-in: whatever it had reached is dropped. */
    fun closeLogin(context: Context) {
        uiState.value = UiState()
        loginState.value = ResultState()
        settingsState.value = ResultState()
        errorFlag.value = false
    }

    /** Reloads the fan profile after the profile web page changed it. */
    suspend fun refreshProfile() {
        val id = userSession.accountDetails?.id ?: return
        uiState.value = uiState.value.copy(isLoading = true)
        val result = fanMeUnidy(id)
        uiState.value = uiState.value.copy(isLoading = false, result = result)
        when (result) {
            is Async.Success -> result.data?.let { userSession.accountSettings = it }
            is Async.Failure -> errorFlag.value = true
        }
    }

    /** Signs the account out of the app. */
    fun logout(context: Context) {
        viewModelScope.launch {
            this@r.logout.invoke()
            userSession.accountDetails = null
            userSession.accountSettings = null
        }
    }

    fun sendSuccessNavigationEvent(telemetry: AnalyticsTracker) = sendNavigationEvent(telemetry, "login-ok")

    fun sendFailedNavigationEvent(telemetry: AnalyticsTracker) = sendNavigationEvent(telemetry, "login-ko")

    private fun sendNavigationEvent(telemetry: AnalyticsTracker, action: String) {
        telemetry.track(
            AnalyticsEventBuilder(Destination.LOGIN).withHierarchy("", ""),
            EventDescriptor(Destination.LOGIN, action, null).toEventData(),
        )
    }
}
