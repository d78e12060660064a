package app.login

import androidx.navigation.NavController
import app.async.Async
import app.content.model.AccountDetails
import app.content.model.AccountSettings
import app.content.model.AccountStatus
import app.content.model.UserSession
import app.format.NavRoutes
import app.nav.args.NavRoute
import app.onboarding.model.Interest
import app.repository.AppError
import app.usecases.CreateGuestUserUseCase
import app.usecases.LogoutUseCase
import error.mapping.DspErrorMapperSecond
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * What the route-based login flows (Druid, DSP, Alliance) share: the session checks, the menu
 * options and the navigation; each flow names its login screen, its More-menu rows and the routes
 * the navigation graph registers for it.
 */
abstract class RouteLoginFlow(
    private val loginManager: LoginManager,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    protected val session: UserSession,
    private val logoutUseCase: LogoutUseCase,
    private val loginType: LoginFlowType,
    private val menuRows: List<LoginFlowType>,
    private val routes: List<LoginFlowType>,
) : LoginManagerApi {

    override fun isInitialized(): Boolean = true
    override fun isOfflineMode(): Boolean = false
    override fun isSetupComplete(): Boolean = true
    override fun isLoggedIn(): Boolean = session.accountDetails != null
    override fun isBiometricEnabled(): Boolean = false
    override fun isRemembered(): Boolean = true

    /** The account id when signed in, else the guest's uuid; empty when neither is known. */
    override fun getUserId(): String =
        session.accountDetails?.id?.takeIf { it.isNotEmpty() } ?: session.guestUser?.uuid.orEmpty()

    override fun getRememberedUsers(): List<LoginFlowType> = listOf(
        LoginFlowType.NAVBARLOADING,
        loginType,
        LoginFlowType.NOTIFICATIONS,
        LoginFlowType.MAINSCREEN,
        LoginFlowType.WEBVIEW,
    )

    /** The rows this flow adds to the More menu. */
    override fun getLanguageList(): List<LoginFlowType> = menuRows

    /** The routes the navigation graph registers for this flow. */
    override fun getLanguageOptions(): List<LoginFlowType> = routes

    /** Notifications first while they were never shown, else home. */
    override fun resolveStartDestination(
        hasCheckedAuth: Boolean?,
        isSetupComplete: Boolean?,
        isLanguageSet: Boolean?,
        onboardingDone: Boolean?,
        useSplitFlow: Boolean,
        forceFirstLaunch: MutableStateFlow<Boolean>,
        configFlag: Boolean
    ): String = if (forceFirstLaunch.value && useSplitFlow) "notifications" else "main"

    /** A session counts when the signed-in account has an id; the answer is kept on the manager. */
    override suspend fun checkSession(): Boolean {
        loginManager.hasAccount = !session.accountDetails?.id.isNullOrEmpty()
        return loginManager.hasAccount
    }

    override suspend fun checkAutoLogin(): Boolean = checkSession()

    override suspend fun submitAnswers(userId: String, interests: List<Interest>): Async<AppError, Any?> =
        TODO("Not yet implemented")

    override suspend fun loadUserProfile(userId: String): AccountDetails =
        session.accountDetails ?: AccountDetails(id = userId, accessToken = "")

    override suspend fun loginWithCredentials(
        email: String,
        password: String,
        deviceInfo: String,
        isRemember: Boolean,
        userId2: String
    ): Async<AppError, Unit> = TODO("Not yet implemented")

    /** Signs the fan out: the stored session is dropped and the app goes on as guest. */
    override suspend fun clearSession() {
        if (session.accountDetails != null) {
            logoutUseCase()
            session.accountDetails = null
            session.accountSettings = null
        }
    }

    /** A null flag counts as false; ACCOUNT, FAVOURITES, INTEREST and CONSENTS are always there. */
    override fun buildLoginOptions(isOffline: Boolean?, hipechatUrl: Boolean?): List<MenuItem> {
        val options = mutableListOf<MenuItem>()
        if (isOffline == true) options.add(MenuItem.RALRIVEL)
        options.add(MenuItem.ACCOUNT)
        options.add(MenuItem.FAVOURITES)
        options.add(MenuItem.INTEREST)
        options.add(MenuItem.CONSENTS)
        return options
    }

    /** The consent actions open the consents screen: first-app flag, then the ad-id change flag. */
    override fun navigateToLanguage(navController: NavController, setupComplete: Boolean?) {
        navigateToWelcome(navController, setupComplete, false)
    }

    override fun navigateToWelcome(navController: NavController, onboardingComplete: Boolean?, languageSet: Boolean?) {
        navController.navigate("${NavRoute.ConsentsProfileRoute.route}/$onboardingComplete/$languageSet")
    }

    override fun navigateToLogin(navController: NavController) {
        NavRoutes.navigateToProfile(navController)
    }

    override fun navigateToRegister(navController: NavController) {
        navigateToSplash(navController, false, true)
    }

    override fun navigateToOnboarding(navController: NavController) {
        NavRoutes.navigateToOnBoarding(navController)
    }

    override fun navigateWithRoute(navController: NavController, route: String) {
        navController.navigate(route)
    }

    override fun navigateToForgotPassword(navController: NavController) {
        NavRoutes.navigateToItem(navController, "delete")
    }

    override fun navigateToSettings(
        navController: NavController,
        loginTokenRefreshed: Boolean?,
        updated: Boolean?,
        forceUpdate: Boolean?,
        isBiometricUpdate: Boolean?
    ) {
        navigateToWelcome(navController, loginTokenRefreshed, updated)
    }

    override fun navigateToHome(navController: NavController) {
        NavRoutes.navigateToMain(navController)
    }

    override suspend fun fetchAccountDetails(email: String): Async<AppError, AccountStatus> =
        TODO("Not yet implemented")

    override suspend fun sendLanguageRequest(languageId: String) {
    }

    override suspend fun fetchSessionInfo(): Async<AppError, AccountSettings> =
        TODO("Not yet implemented")

    /** Runs after the guest user is created, before the flag is raised. */
    protected open suspend fun afterGuestCreated() {
    }

    /** Nothing is fetched, so this is always Success(Unit). */
    override suspend fun syncLanguageSettings(): Async<AppError, Any?> {
        return try {
            Async.Success(Unit)
        } catch (t: Throwable) {
            Timber.d(t)
            Async.Failure(DspErrorMapperSecond.toUiError(t))
        }
    }

    override suspend fun registerAccount(email: String, password: String, referralCode: String): Async<AppError, Any?> =
        TODO("Not yet implemented")

    override suspend fun changePassword(currentPassword: String, newPassword: String): Async<AppError, Unit> =
        TODO("Not yet implemented")

    /**
     * Checks the session, then creates the guest user; the first-time notifications flag is raised
     * only when that returns.
     */
    override suspend fun initialSetup(flag: MutableStateFlow<Boolean?>): Boolean {
        withContext(Dispatchers.IO) {
            checkSession()
            createGuestUserUseCase()
            afterGuestCreated()
        }
        flag.value = true
        return true
    }
}
