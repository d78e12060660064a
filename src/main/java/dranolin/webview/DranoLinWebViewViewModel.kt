/*
 * Holds the state behind a web view that opens a login, registration, password reset, profile or
 * resend-confirmation page, and runs the logout that clears it. At construction the saved
 * destination route is mapped once to a start URL on the configured club host. Compose reads the
 * mutable state fields. clearCredentials raises loadingState, calls the logout use case, clears
 * WebView cookies only on success, and then publishes the Async result. The top-level getUser and
 * singleSignOut functions and LoadingDismissAction use this class's use cases and state from
 * outside it.
 */
package dranolin.webview

import android.net.Uri
import android.webkit.CookieManager
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.content.AuthDestination
import app.content.model.Language
import app.content.model.UserSession
import app.repository.AppError
import kotlinx.coroutines.launch
import app.usecases.LogoutUseCase
import app.usecases.SingleSignOutUseCase
import app.usecases.UserDranoLinUseCase

class DranoLinWebViewViewModel(
    savedStateHandle: SavedStateHandle,
    val session: UserSession,
    val logoutUseCase: LogoutUseCase,
    val userDranoLinUseCase: UserDranoLinUseCase,
    val singleSignOutUserDranoLinUseCase: SingleSignOutUseCase,
    val language: Language
): ViewModel() {

    /**
     * A missing navigation argument becomes an empty string, which matches no route in init and so
     * gives an empty startUrl.
     */
    val destinationUrl = savedStateHandle.get<String>("destinationUrl") ?: ""
    val startUrl: String

    var retryCount = 0
    val pageLoading = mutableStateOf(true)
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    val loadingState = mutableStateOf(UiLoadingState())
    val userError = mutableStateOf(false)

    data class UiLoadingState(
        val loading: Boolean = false
    )

    data class UiClearCredentialsState(
        val clearCredentials: Async<AppError, Unit> = Async.Success(null)
    )

    init {
        // Each route is compared with the saved destination. For example, the SIGN_IN route gives
        // the config URL followed by "/Auth/Login", and an unmatched route gives "".
        startUrl = when (destinationUrl) {
            AuthDestination.FORGOT_PASSWORD.route() -> "${session.config.clubUrlEnvironmentDranoLin}/Auth/ForgotPassword"
            AuthDestination.REGISTER.route() -> "${session.config.clubUrlEnvironmentDranoLin}/Auth/Register"
            AuthDestination.SIGN_IN.route() -> "${session.config.clubUrlEnvironmentDranoLin}/Auth/Login"
            AuthDestination.PROFILE.route() -> {
                buildUpdateProfileUrl()
            }
            // The email is URI-encoded for the query string. It becomes empty when there are no
            // account settings.
            AuthDestination.RESEND_EMAIL.route() -> {
                "${session.config.clubUrlEnvironmentDranoLin}/Auth/AwaitingConfirmEmail?email=${Uri.encode(session.accountSettings?.email ?: "")}"
            }

            else -> {
                ""
            }
        }
    }

    fun updateLoadingState(newState: UiLoadingState) {
        loadingState.value = newState
    }

    fun clearCredentials() {
        // Loading is shown at once, before the coroutine starts. The viewModelScope job is
        // cancelled if the ViewModel is cleared.
        updateLoadingState(UiLoadingState(loading = true))

        viewModelScope.launch {
            val result = logoutUseCase.invoke()
            when (result) {
                is Async.Success -> {
                    updateLoadingState(
                        UiLoadingState(loading = false)
                    )
                    clearCookies()
                }

                is Async.Failure -> {
                    updateLoadingState(
                        UiLoadingState(loading = false)
                    )
                }
            }

            // Loading is already cleared when observers see the Success or Failure result here.
            clearCredentialsState.value =
                UiClearCredentialsState(clearCredentials = result)
        }
    }

    fun buildUpdateProfileUrl(): String {
        // A config URL containing "staging" gives "login.staging", and any other gives "login". A
        // null account id gives an empty uid.
        val subdomain = if(session.config.clubUrlEnvironmentDranoLin.contains("staging")) "login.staging" else "login"
        val uid = session.accountSettings?.id ?: ""
        val baseUrl = if(session.config.clubUrlEnvironmentDranoLin.contains("staging")) "login.staging" else "login"
        return "${session.config.clubUrlEnvironmentDranoLin}/auth/external?externaltenantid=" +
                "${session.config.clubIdDranoLin}&tenantid=${session.config.tenantIdDranoLin}" +
                "&returnvisitorurl=https%3A%2F%2F$subdomain.fanportal.example%2FDashboard%2FUpdateProfile" +
                "&uid=$uid&successredirecturl=https%3A%2F%2F$baseUrl.fanportal" +
                ".example%2FDashboard%2FUpdateProfile"
    }

    companion object {
        /**
         * This sits in the companion object, so it needs no instance. It removes all cookies and
         * session cookies, ignores completion through the null callbacks, then flushes the cookie
         * store.
         */
        fun clearCookies() {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.removeSessionCookies(null)
            cookieManager.flush()
        }
    }
}
