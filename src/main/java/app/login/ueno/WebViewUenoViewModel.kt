/*
 * Holds state for a WebView account flow: logout, password change or account deletion. It resolves
 * the action from a saved-state key and builds the URL to load from the session's login config
 * plus the access token. It also records that URL's redirect parameter. Clearing credentials runs
 * logoutUseCase in viewModelScope and publishes the result as Compose state, while errorFlow
 * signals failures to observers.
 */
package app.login.ueno

import app.async.Async
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.Language
import auth.AccountDetails
import privacy.PrivacyPolicyModel
import app.content.model.UserSession
import app.login.LoginManager
import app.repository.AppError
import app.usecases.LogoutUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL

class WebViewUenoViewModel(
    val session: UserSession,
    private val logoutUseCase: LogoutUseCase,
    val language: Language,
    savedStateHandle: SavedStateHandle,
    val loginManager: LoginManager
) : ViewModel() {

    // Result of clearing the stored user credentials
    data class UiClearCredentialsState(val clearCredentials: Async<AppError, Unit> = Async.Loading())

    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())

    data class UiAuthState(val loading: Boolean = false, val auth: Async<AppError, AccountDetails> = Async.Loading())

    val authState = mutableStateOf(UiAuthState())

    data class UiStatePrivacyPolicy(val privacyPolicy: Async<AppError, PrivacyPolicyModel> = Async.Loading())

    val uiState = mutableStateOf(AccountDetails("", "", false))

    val privacyPolicyState = mutableStateOf(UiStatePrivacyPolicy())

    val accountActionType: String = savedStateHandle["accountActionType"] ?: ""
    val errorFlow = MutableStateFlow(false)
    val errorStateFlow = errorFlow.asStateFlow()

    /**
     * Holds the redirect query parameter of the chosen endpoint URL. It stays empty until
     * buildRedirectUrl runs, or when the parameter is absent.
     */
    var redirectUrl = ""

    /**
     * The saved value is matched against each AccountAction key. An empty or unknown value such as
     * "foo" falls back to LOGOUT.
     */
    val accountAction: AccountAction =
        AccountAction.entries.firstOrNull { it.getKey() == accountActionType } ?: AccountAction.LOGOUT

    companion object {
        fun normalizeUrl(url: String): String {
            val normalizedUrl = try {
                URL(url).toURI().normalize().toURL().toString()
            } catch (e: MalformedURLException) {
                return url
            } catch (e: URISyntaxException) {
                return url
            }
            return if (normalizedUrl.endsWith("/")) {
                normalizedUrl.dropLast(1)
            } else {
                normalizedUrl
            }
        }
    }

    enum class ResultStatus(private val key: String) {
        SUCCESS("success"),
        CANCEL("cancel"),
        EXPIRED("expired");

        fun getKey(): String = key
    }

    /**
     * Starts with '&', so it joins an existing query string. The token is read from the session on
     * every access.
     */
    private val accessTokenQuery: String
        get() = "&access_token=${session.accountDetails?.accessToken}"

    fun clearCredentials() {
        viewModelScope.launch {
            // The Async result from logoutUseCase replaces the Loading default once the coroutine
            // finishes.
            clearCredentialsState.value = UiClearCredentialsState(logoutUseCase())
        }
    }

    /**
     * Selects the endpoint for accountAction and stores its redirect parameter in redirectUrl as a
     * side effect. It returns the URL with accessTokenQuery appended.
     */
    fun buildRedirectUrl(): String {
        return when (accountAction) {
            // For LOGOUT the base URL is normalized before the token is added, so its trailing
            // slash is stripped. The other actions normalize the combined string instead.
            AccountAction.LOGOUT -> {
                val logoutUrl = session.products?.login?.config?.logoutUrl
                val logoutUri = Uri.parse(logoutUrl ?: "")
                redirectUrl = logoutUri.getQueryParameter("redirect") ?: ""
                "${normalizeUrl(logoutUrl ?: "")}$accessTokenQuery"
            }
            AccountAction.CHANGEPASSWORD -> {
                val changePasswordUrl = session.products?.login?.config?.changePasswordUrl
                val changePasswordUri = Uri.parse(changePasswordUrl ?: "")
                redirectUrl = changePasswordUri.getQueryParameter("redirect") ?: ""
                normalizeUrl("$changePasswordUrl$accessTokenQuery")
            }
            AccountAction.DELETEACCOUNT -> {
                val deleteAccountUrl = session.products?.login?.config?.deleteAccountUrl
                val deleteAccountUri = Uri.parse(deleteAccountUrl ?: "")
                redirectUrl = deleteAccountUri.getQueryParameter("redirect") ?: ""
                normalizeUrl("$deleteAccountUrl$accessTokenQuery")
            }
        }
    }
}
