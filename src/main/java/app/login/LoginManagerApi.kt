/*
 * Declares the contract that the login screens and setup code work through: state queries,
 * suspending account and network calls that return AsyncResult with AppError on the failure side,
 * and navigation helpers that take the caller's NavController. Three members have default bodies,
 * so an implementation only has to supply the rest. login and navigateTo both default to
 * navigateToLogin, so overriding that one method changes where both lead.
 */
package app.login

import androidx.navigation.NavController
import app.async.Async as AsyncResult
import app.content.model.AccountDetails
import app.content.model.AccountSettings
import app.content.model.AccountStatus
import app.onboarding.model.Interest
import app.repository.AppError
import kotlinx.coroutines.flow.MutableStateFlow

interface LoginManagerApi {
    fun isInitialized(): Boolean
    fun getRememberedUsers(): List<LoginFlowType>
    fun isOfflineMode(): Boolean
    fun getUserId(): String
    fun isSetupComplete(): Boolean
    fun getLanguageList(): List<LoginFlowType>
    fun getLanguageOptions(): List<LoginFlowType>
    fun isLoggedIn(): Boolean
    fun isBiometricEnabled(): Boolean
    fun isRemembered(): Boolean

    /**
     * All four state flags are nullable, so an implementation must choose a route for null as well
     * as for true and false. forceFirstLaunch is passed as a mutable flow, so the implementation
     * can both read it and change it.
     */
    fun resolveStartDestination(
        hasCheckedAuth: Boolean?,
        isSetupComplete: Boolean?,
        isLanguageSet: Boolean?,
        onboardingDone: Boolean?,
        useSplitFlow: Boolean,
        forceFirstLaunch: MutableStateFlow<Boolean>,
        configFlag: Boolean
    ): String

    suspend fun checkSession(): Boolean
    suspend fun checkAutoLogin(): Boolean
    suspend fun submitAnswers(userId: String, interests: List<Interest>): AsyncResult<AppError, Any?>
    suspend fun loadUserProfile(userId: String): AccountDetails
    suspend fun loginWithCredentials(
        email: String,
        password: String,
        deviceInfo: String,
        isRemember: Boolean,
        userId2: String
    ): AsyncResult<AppError, Unit>

    suspend fun clearSession()
    fun buildLoginOptions(isOffline: Boolean?, hipechatUrl: Boolean?): List<MenuItem>

    /**
     * Both flags default to false but still accept null, so an explicit null is a separate case
     * that the implementation must handle.
     */
    fun navigateToSplash(navController: NavController, fromLogin: Boolean? = false, fromApp: Boolean? = false)
    fun navigateToLanguage(navController: NavController, setupComplete: Boolean?)
    fun navigateToWelcome(navController: NavController, onboardingComplete: Boolean? = false, languageSet: Boolean? = false)
    fun navigateToLogin(navController: NavController)
    fun navigateToRegister(navController: NavController)
    fun navigateToOnboarding(navController: NavController)
    fun navigateWithRoute(navController: NavController, route: String)
    fun navigateToForgotPassword(navController: NavController)
    fun navigateToSettings(
        navController: NavController,
        loginTokenRefreshed: Boolean?,
        updated: Boolean?,
        forceUpdate: Boolean?,
        isBiometricUpdate: Boolean?
    )

    fun navigateToHome(navController: NavController)

    /** The flow offers a sign-in: the More menu shows its login row and profile button. */
    fun isLoginAvailable(): Boolean = true

    /** Starts this flow's own sign-in screen (the native login). */
    fun login(navController: NavController) = navigateToLogin(navController)

    /** Opens the signed-in account's screens, the More menu's account rows lead there. */
    fun navigateTo(navController: NavController) = navigateToLogin(navController)

    suspend fun fetchAccountDetails(email: String): AsyncResult<AppError, AccountStatus>
    /**
     * Takes one language id per call, unlike the manager's sendLanguageRequests, which
     * LoginInitSetup awaits as a single batch.
     */
    suspend fun sendLanguageRequest(languageId: String)
    suspend fun fetchSessionInfo(): AsyncResult<AppError, AccountSettings>
    suspend fun syncLanguageSettings(): AsyncResult<AppError, Any?>
    suspend fun registerAccount(
        email: String,
        password: String,
        referralCode: String
    ): AsyncResult<AppError, Any?>

    suspend fun changePassword(currentPassword: String, newPassword: String): AsyncResult<AppError, Unit>
    /**
     * Receives the flow that LoginInitSetup passes as resultFlag, and the Boolean it returns
     * becomes that setup's own result.
     */
    suspend fun initialSetup(flag: MutableStateFlow<Boolean?>): Boolean
}
