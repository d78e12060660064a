/*
 * Implements the login API by answering most calls with fixed values, fixed lists or fixed route
 * strings, and routing the rest to the shared UserSession, the injected use cases and a lazily
 * fetched ProfileRepository. Session-based queries read account settings, guest user, account
 * details and product login data straight from UserSession, with empty strings as fallbacks.
 * checkSession also writes its result into the wrapped LoginManager, and initialSetup calls it
 * before guest creation. Route choice at startup depends on the splash, config and notification
 * flags passed into resolveStartDestination, which returns one of three route strings.
 */
package app.login

import androidx.navigation.NavController
import app.content.model.AccountDetails
import app.content.model.A
import app.content.model.AccountSettings
import app.content.model.AccountStatus
import app.onboarding.model.Interest
import app.auth.unidy.DeleteFanMeUnidyUserUseCase
import app.auth.unidy.GetFanMeUnidyUseCase
import app.authentication.dsp.PatchFanMeUserUseCase
import app.content.model.Language
import app.content.model.UserSession
import app.format.NavRoutes
import app.nav.args.NavRoute
import app.repository.AppError
import app.repository.ProfileRepository
import app.async.Async
import app.usecases.CreateGuestUserUseCase
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import error.mapping.DspErrorMapperThird
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Unidy-specific LoginManager implementation.
 */
class LoginUnidy(
    private val loginManager: LoginManager,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val deleteFanMeUnidyUserUseCase: DeleteFanMeUnidyUserUseCase,
    private val profileRepository: Provider<ProfileRepository>,
    private val session: UserSession,
    private val getFanMeUnidyUseCase: GetFanMeUnidyUseCase,
    language: Language,
    patchFanMeUserUseCase: PatchFanMeUserUseCase,
) : LoginManagerApi {
    override fun navigateToRegister(navController: NavController) {
    }

    override fun navigateToForgotPassword(navController: NavController) {
        NavRoutes.navigateToItem(navController, "delete")
    }

    override suspend fun registerAccount(
        username: String,
        password: String,
        email: String
    ): Async<AppError, Any> = TODO("Not yet implemented")

    override suspend fun fetchAccountDetails(userId: String): Async<AppError, AccountStatus> = TODO("Not yet implemented")

    override suspend fun loadUserProfile(refreshToken: String): AccountDetails {
        // The repository comes from a Provider, so the instance is obtained at call time rather
        // than at construction. The refresh-token user it returns is handed to l_2.A to build the
        // AccountDetails.
        val tokenUser: TokenUserDto = profileRepository.get().getRefreshTokenUser(refreshToken)
        return l_2.A(tokenUser)
    }

    /**
     * Falls back in order: a non-empty account-settings id, then a non-empty guest uuid, then an
     * empty string. For example, an id of "" with a guest uuid of "g1" yields "g1".
     */
    override fun getUserId(): String {
        return session.accountSettings?.id?.takeIf { it.isNotEmpty() }
            ?: session.guestUser?.uuid?.takeIf { it.isNotEmpty() }
            ?: ""
    }

    override suspend fun fetchSessionInfo(): Async<AppError, AccountSettings> {
        // A missing account-details object or id is sent to the use case as an empty string, and
        // its Async result is returned unchanged.
        return getFanMeUnidyUseCase(session.accountDetails?.id ?: "")
    }

    override suspend fun sendLanguageRequest(languageCode: String) {
        TODO("Not yet implemented")
    }

    override fun isOfflineMode(): Boolean {
        return true
    }

    override suspend fun syncLanguageSettings(): Async<AppError, Unit> {
        // The try block only builds Success(Unit) and makes no request. The catch branch logs any
        // Throwable at debug level and converts it to a UI error through DspErrorMapperThird.
        return try {
            Async.Success(Unit)
        } catch (throwable: Throwable) {
            Timber.d(throwable)
            Async.Failure(DspErrorMapperThird.toUiError(throwable))
        }
    }

    override fun navigateToSplash(
        navController: NavController,
        isPasswordClick: Boolean?,
        isRegisterClick: Boolean?
    ) {
        // isRegisterClick is interpolated as text, so a null argument produces
        // "isRegisterClick=null" in the route.
        navController.navigate("${NavRoute.LoginUnidyRoute.route}/isRegisterClick=$isRegisterClick")
    }

    override fun navigateToSettings(
        navController: NavController,
        isPasswordClick: Boolean?,
        isRegisterClick: Boolean?,
        isSettingsTriggered: Boolean?,
        isFromSplash: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun clearSession() {

    }

    override fun navigateWithRoute(
        navController: NavController,
        accountActionKey: String
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToHome(navController: NavController) {

    }

    override fun navigateToOnboarding(navController: NavController  ) {
        NavRoutes.navigateToItem(navController, "edit")
    }

    override fun navigateToLogin(navController: NavController) {
        NavRoutes.navigateToProfile(navController = navController)
    }

    override fun isLoggedIn(): Boolean = false

    override fun isSetupComplete(): Boolean = true

    override suspend fun checkSession(): Boolean {
        // A null anywhere along products, login, unidy or its login address, or an empty address,
        // counts as no username. The result is also copied into loginManager before returning.
        val hasUsername = session.products?.login?.unidy?.loginUrl.isNullOrEmpty() == false
        loginManager.hasUsername = hasUsername
        return session.products?.login?.unidy?.loginUrl.isNullOrEmpty() == false
    }

    override fun navigateToLanguage(
        navController: NavController,
        notificationsFirstTime: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToWelcome(
        navController: NavController,
        notificationsFirstTime: Boolean?,
        showNotificationsFirstTime: Boolean?
    ) {
        TODO("Not yet implemented")
    }

    override fun getLanguageList(): List<LoginFlowType> {
        // Builds a new one-element list on each call.
        return listOf(LoginFlowType.NOTIFICATIONS)
    }

    // Checks the session, creates the guest user and then marks the flag as set.
    override suspend fun initialSetup(
        isNotificationChanged: MutableStateFlow<Boolean?>
    ): Boolean {
        // withContext suspends the caller until the whole block finishes on the IO dispatcher.
        // Awaiting the async job means guest creation completes before the flag is set. If
        // checkSession or guest creation throws, the exception leaves initialSetup, the flag stays
        // unchanged and true is not returned. The guest-creation result itself is discarded.
        withContext(Dispatchers.IO) {
            checkSession()
            async {
                createGuestUserUseCase.invoke()
            }.await()
            isNotificationChanged.value = true
        }
        return true
    }

    override fun resolveStartDestination(
        isPasswordClick: Boolean?,
        isRegisterClick: Boolean?,
        isSettingsTriggered: Boolean?,
        isFromSplash: Boolean?,
        showNotificationScreenForFirstTime: Boolean,
        showNotificationsFirstTime: MutableStateFlow<Boolean>,
        isConfigAvailable: Boolean
    ): String {

        // The login route needs all three conditions. A null isSettingsTriggered is not false, so
        // it falls through. For example, isFromSplash=true, config available,
        // isSettingsTriggered=null, a flow value of true and
        // showNotificationScreenForFirstTime=true gives NOTIFICATIONS_ROUTE. If the flow value is
        // false, the result is MAIN_ROUTE.
        return if (isFromSplash == true && isConfigAvailable && isSettingsTriggered == false) {
            NavRoute.LoginUnidyRoute.route
        } else if (showNotificationsFirstTime.value == true && showNotificationScreenForFirstTime) {
            // If notifications not shown yet, go to Notifications first
            NOTIFICATIONS_ROUTE
        } else {
            // Default Home Screen
            MAIN_ROUTE
        }
    }

    /**
     * These answers are constants and do not consult the session.
     */
    override fun isInitialized(): Boolean = false
    override fun isBiometricEnabled(): Boolean = false
    override fun isRemembered(): Boolean = true

    override fun getLanguageOptions(): List<LoginFlowType> {
        // Options are returned in insertion order: LOGINUNIDY, then PROFILEUNIDY.
        val options = ArrayList<LoginFlowType>()
        options.add(LoginFlowType.LOGINUNIDY)
        options.add(LoginFlowType.PROFILEUNIDY)
        return options
    }

    override fun buildLoginOptions(
        hasSalaryInAccount: Boolean?,
        isPasswordClick: Boolean?,
    ): List<MenuItem> {
        val loginOptions = mutableListOf<MenuItem>()

        // A null hasSalaryInAccount is treated as false. ACCOUNT is always added, after
        // RALRIVEL when RALRIVEL is present.
        if (hasSalaryInAccount == true) loginOptions.add(MenuItem.RALRIVEL)
        loginOptions.add(MenuItem.ACCOUNT)

        return loginOptions
    }

    override fun getRememberedUsers(): ArrayList<LoginFlowType> {
        // Builds a fresh list of five flow types each call, in the fixed order shown.
        val users = ArrayList<LoginFlowType>()
        users.add(LoginFlowType.NAVBARLOADING)
        users.add(LoginFlowType.LOGINUNIDY)
        users.add(LoginFlowType.NOTIFICATIONS)
        users.add(LoginFlowType.MAINSCREEN)
        users.add(LoginFlowType.WEBVIEW)
        return users
    }

    override suspend fun loginWithCredentials(
        username: String,
        password: String,
        captchaToken: String,
        rememberUsername: Boolean,
        remoteConfigStatus: String,
    ): Async<AppError, Unit> = TODO("Not yet implemented")

    override suspend fun submitAnswers(
        answers: String,
        interests: List<Interest>
    ): Async<AppError, Any> = TODO("Not yet implemented")

    override suspend fun changePassword(
        newPassword: String,
        oldPassword: String,
    ): Async<AppError, Unit> {
        // The use case receives newPassword as its only argument, and its Async result is passed
        // back as is.
        return deleteFanMeUnidyUserUseCase(newPassword)
    }

    override suspend fun checkAutoLogin(): Boolean = false

    companion object {
        /**
         * Route strings returned by resolveStartDestination for the notifications and default
         * branches.
         */
        const val MAIN_ROUTE = "main"
        const val NOTIFICATIONS_ROUTE = "notifications"
    }
}
