/*
 * Implements LoginManagerApi for a build with no sign-in: the status queries report not logged in,
 * no biometrics, not offline and setup incomplete, while isInitialized alone reports true. The one
 * step that does real work is initialSetup, which creates a guest user on the IO dispatcher and
 * then sets the caller's shared notification flag to true. getUserId reads the injected
 * UserSession, the language lookups return empty lists, and resolveStartDestination hands back a
 * fixed route. Several navigation calls take the NavController and do nothing with it.
 */
package app.login

import app.content.model.AccountDetails
import app.content.model.AccountSettings
import app.content.model.AccountStatus
import app.onboarding.model.Interest
import androidx.navigation.NavController
import error.mapping.DspErrorMapperSecond
import app.repository.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.async.Async as Result
import app.content.model.UserSession
import app.usecases.CreateGuestUserUseCase

/**
 * Holds no login state of its own; the user id is read from the shared session, and the use case
 * runs only from initialSetup.
 */
class NoOpLoginFlow(
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val session: UserSession
) : LoginManagerApi {
    override fun isLoggedIn(): Boolean = false
    /** There is no sign-in to offer. */
    override fun isLoginAvailable(): Boolean = false
    override fun isBiometricEnabled(): Boolean = false
    /**
     * Prefers the account's email and falls back to its id; with no account details in the session
     * the result is an empty string. Example: email null and id "42" give "42".
     */
    override fun getUserId(): String = session.accountDetails?.let { it.email ?: it.id } ?: ""
    override fun isOfflineMode(): Boolean = false
    override fun getLanguageList(): List<LoginFlowType> = emptyList()
    override fun isSetupComplete(): Boolean = false
    /**
     * Unlike the other status flags this returns true, even though isSetupComplete stays false.
     */
    override fun isInitialized(): Boolean = true

    override suspend fun checkAutoLogin(): Boolean = false
    override suspend fun checkSession(): Boolean = false
    override suspend fun fetchSessionInfo(): Result<AppError, AccountSettings> =
        TODO("Not yet implemented")

    override suspend fun initialSetup(showNotificationsFirstTime: MutableStateFlow<Boolean?>): Boolean {
        withContext(Dispatchers.IO) {
            // withContext suspends until the use case finishes, so guest creation completes before
            // the flag below is written.
            createGuestUserUseCase()
        }
        // Written only after guest creation returns; if the use case throws, the flag keeps its
        // old value and the exception reaches the caller.
        showNotificationsFirstTime.value = true
        // Reports success whenever guest creation did not throw.
        return true
    }
    /**
     * No session is held here, so there is nothing to clear.
     */
    override suspend fun clearSession() {
    }

    override suspend fun loginWithCredentials(
        username: String,
        password: String,
        userId: String,
        biometricChecked: Boolean,
        password1: String
    ): Result<AppError, Unit> = TODO("Not yet implemented")

    override suspend fun fetchAccountDetails(userId: String): Result<AppError, AccountStatus> =
        TODO("Not yet implemented")

    /**
     * Ignores userId and builds an account whose id and access token are both empty strings.
     */
    override suspend fun loadUserProfile(userId: String): AccountDetails {
        return AccountDetails(
            id = "",
            accessToken = ""
        )
    }

    override suspend fun registerAccount(
        username: String,
        password: String,
        userId: String
    ): Result<AppError, Any> = TODO("Not yet implemented")
    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Result<AppError, Unit> = TODO("Not yet implemented")
    override suspend fun submitAnswers(userId: String, answers: List<Interest>): Result<AppError, Any> = TODO("Not yet implemented")
    override fun buildLoginOptions(
        showNavbar: Boolean?,
        showMultiUser: Boolean?
    ): List<MenuItem> = TODO("Not yet implemented")
    override fun getLanguageOptions(): List<LoginFlowType> = emptyList()
    /**
     * Sends no request and returns Success carrying Unit; any Throwable caught here would be
     * logged and mapped through DspErrorMapperSecond into a Failure.
     */
    override suspend fun syncLanguageSettings(): Result<AppError, Any> {
        return try {
            Result.Success(Unit)
        } catch (t: Throwable) {
            AppLogger.d(t)
            Result.Failure(DspErrorMapperSecond.toUiError(t))
        }
    }
    override suspend fun sendLanguageRequest(lanCode: String): Unit = TODO("Not yet implemented")

    /**
     * Builds a new list on each call with two fixed entries, NAVBARLOADING then MAINSCREEN,
     * although isRemembered reports false.
     */
    override fun getRememberedUsers(): ArrayList<LoginFlowType> {
        return arrayListOf(
            LoginFlowType.NAVBARLOADING,
            LoginFlowType.MAINSCREEN
        )
    }
    override fun isRemembered(): Boolean = false

    override fun navigateToSplash(
        navController: NavController,
        showNavbar: Boolean?,
        showMultiUser: Boolean?
    ) { }

    override fun navigateWithRoute(
        navController: NavController,
        accountActionKey: String
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToWelcome(
        navController: NavController,
        showNavbar: Boolean?,
        showMultiUser: Boolean?
    ) { TODO("Not yet implemented") }

    override fun navigateToOnboarding(navController: NavController) {
        //do nothing
    }

    override fun navigateToHome(navController: NavController) {
        //do nothing
    }

    override fun navigateToLogin(navController: NavController) {
        //do nothing
    }

    override fun navigateToRegister(navController: NavController) {
        //do nothing
    }

    override fun navigateToForgotPassword(navController: NavController) {
        TODO("Not yet implemented")
    }

    override fun navigateToSettings(
        navController: NavController,
        showNavbar: Boolean?,
        showMultiUser: Boolean?,
        isPhone: Boolean?,
        useMediumScreenLayout: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToLanguage(
        navController: NavController,
        isPhone: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Always yields the route "main", whatever the layout flags are; showNotificationsFirstTime is
     * neither read nor changed.
     */
    override fun resolveStartDestination(
        showNavbar: Boolean?,
        showMultiUser: Boolean?,
        isPhone: Boolean?,
        useMediumScreenLayout: Boolean?,
        useMediumDesktopLayout: Boolean,
        showNotificationsFirstTime: MutableStateFlow<Boolean>,
        showContinueScreenFirstTime: Boolean
    ) = "main"
}
