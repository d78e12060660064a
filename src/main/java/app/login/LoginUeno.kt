/*
 * Implements LoginManagerApi by answering most flags and menus with fixed values and handing
 * account work to the injected use cases. The shared UserSession links the methods.
 * sendLanguageRequest writes accountSettings and accountDetails after a successful user fetch, and
 * getUserId, fetchSessionInfo and loadUserProfile later read those fields back. LoginManager's
 * loggingIn and loadingState are set only by sendLanguageRequest. initialSetup runs a fixed
 * sequence: session check, session clear, then guest user creation.
 */
package app.login

import app.async.Async
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import app.format.NavRoutes
import app.format.SingleTopOptions
import app.content.model.AccountDetails
import app.content.model.AccountSettings
import app.content.model.AccountStatus
import app.onboarding.model.Interest
import app.nav.args.NavRoute
import app.repository.ProfileRepository
import app.usecases.CreateGuestUserUseCase
import app.usecases.LogoutUseCase
import app.usecases.ueno.GetFavouritesUenoUseCase
import app.usecases.ueno.GetUenoFanMeUserUseCase
import app.usecases.ueno.LoginUrlUenoUseCase
import app.usecases.ueno.PostFavouritesUenoUseCase
import app.usecases.ueno.PostInterestsUenoUseCase
import error.mapping.BasicErrorMapper
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginUeno(
    private val profileRepository: Provider<ProfileRepository>,
    private val getFavouritesUenoUseCase: GetFavouritesUenoUseCase,
    private val createGuestUserUseCase: CreateGuestUserUseCase,
    private val postFavouritesUenoUseCase: PostFavouritesUenoUseCase,
    private val postInterestsUenoUseCase: PostInterestsUenoUseCase,
    private val session: app.content.model.UserSession,
    private val loginUrlUenoUseCase: LoginUrlUenoUseCase,
    private val getUenoFanMeUserUseCase: GetUenoFanMeUserUseCase,
    private val loginManager: LoginManager,
    private val logoutUseCase: LogoutUseCase,
) : LoginManagerApi {

    override fun isSetupComplete(): Boolean = false

    override fun isRemembered(): Boolean = true

    override fun isBiometricEnabled(): Boolean = true

    override fun isOfflineMode(): Boolean = true

    override fun isLoggedIn(): Boolean = false

    override fun isInitialized(): Boolean { throw NotImplementedError("An operation is not implemented: Not yet implemented") }

    override suspend fun checkAutoLogin(): Boolean = true

    override suspend fun checkSession(): Boolean {
        loginUrlUenoUseCase.invoke()
        return true
    }

    /**
     * Returns the accountSettings id when it is non-empty, otherwise the guest user's name,
     * otherwise "". For example, an empty id "" with guest name "g1" yields "g1".
     */
    override fun getUserId(): String =
        session.accountSettings?.id?.takeIf { it.isNotEmpty() } ?: session.guestUser?.name ?: ""

    /**
     * Always returns the same five flow types in this order, whatever the session holds.
     */
    override fun getRememberedUsers(): List<LoginFlowType> = listOf(
        LoginFlowType.NAVBARLOADING,
        LoginFlowType.LOGINUENO,
        LoginFlowType.ONBOARDING,
        LoginFlowType.MAINSCREEN,
        LoginFlowType.WEBVIEW,
    )

    override suspend fun loadUserProfile(userId: String): AccountDetails {
        // The repository comes from a Provider, so it is fetched on each call rather than held by
        // the class.
        val profileRepo = profileRepository.get()
        val userUeno = session.accountDetails?.accessToken
        // A missing orgId at any level of the chain becomes an empty client id instead of null.
        val clientId = session.products?.login?.ueno?.orgId ?: ""
        
        // NonCancellable lets the token load run to the end on the IO dispatcher even if the
        // calling coroutine is cancelled meanwhile.
        val response = withContext(Dispatchers.IO + NonCancellable) {
            loadUenoToken(profileRepo, clientId, userUeno, userId)
        }

        // A null response or a null token both yield AccountDetails("", ""), so callers never
        // receive null.
        return response?.accessToken?.let { AccountDetails(userId, it) }
            ?: AccountDetails("", "")
    }

    override fun resolveStartDestination(

        isForgotPasswordClick: Boolean?,

        hasSeenLanguageSelection: Boolean?,

        hasSeenSplash: Boolean?,

        hasSeenWalkthrough: Boolean?,

        isLoggedIn: Boolean,

        showNotificationsFirstTime: MutableStateFlow<Boolean>,

        isBiometricEnabled: Boolean

    ): String {

        // Only an explicit true selects the Ueno login route; null or false gives "main". All
        // other parameters are ignored.
        return if (hasSeenWalkthrough == true) NavRoute.LoginUenoRoute.route else "main"

    }

    override fun navigateToHome(navController: NavController) { navController.navigate("consentsAllDruid", SingleTopOptions) }

    /**
     * The flag is interpolated into the route as text, so a null argument produces the literal
     * segment "isRegisterClick=null".
     */
    override fun navigateToSplash(navController: NavController, hasSeenSplash: Boolean?, isRegisterClick: Boolean?) { navController.navigate(NavRoute.LoginUenoRoute.route + "/isRegisterClick=$isRegisterClick") }

    override fun navigateToWelcome(navController: NavController, hasSeenWalkthrough: Boolean?, isLoggedIn: Boolean?) {}

    override fun navigateToOnboarding(navController: NavController) {}

    override fun navigateToLanguage(navController: NavController, isForgotPasswordClick: Boolean?) { NavRoutes.navigateToMain(navController) }

    override fun navigateToSettings(navController: NavController, hasSeenLanguageSelection: Boolean?, hasSeenSplash: Boolean?, hasSeenWalkthrough: Boolean?, isForgotPasswordClick: Boolean?) {}

    override fun navigateToLogin(navController: NavController) { NavRoutes.navigateToProfile(navController) }

    override fun navigateToRegister(navController: NavController) {}

    override fun navigateToForgotPassword(navController: NavController) { throw NotImplementedError("An operation is not implemented: Not yet implemented") }

    override fun navigateWithRoute(navController: NavController, accountActionKey: String) { NavRoutes.navigateToAccountAction(navController, accountActionKey) }

    override suspend fun loginWithCredentials(username: String, email: String, password: String, rememberMe: Boolean, idToRequest: String): Async<app.repository.AppError, Unit> { throw NotImplementedError("An operation is not implemented: Not yet implemented") }

    override suspend fun fetchAccountDetails(userUeno: String): Async<app.repository.AppError, AccountStatus> {
        // Returns the use case's Async result unchanged, so failures reach the caller as
        // Async.Failure.
        return getFavouritesUenoUseCase.invoke(userUeno)
    }

    override suspend fun fetchSessionInfo(): Async<app.repository.AppError, AccountSettings> {
        // Reads the id from accountDetails, not from accountSettings as getUserId does. A missing
        // id is sent as "".
        val userId = session.accountDetails?.id ?: ""
        return getUenoFanMeUserUseCase.invoke(userId)
    }

    override suspend fun registerAccount(userId: String, favouriteKey: String, favouriteValue: String): Async<app.repository.AppError, Any?> {
        return postFavouritesUenoUseCase.invoke(userId, favouriteKey, favouriteValue)
    }

    override suspend fun changePassword(newPassword: String, oldPassword: String): Async<app.repository.AppError, Unit> { throw NotImplementedError("An operation is not implemented: Provide the return value") }

    override suspend fun clearSession() {}

    override suspend fun initialSetup(showNotificationsFirstTime: MutableStateFlow<Boolean?>): Boolean {
        // The steps run one after another on IO, and the async block is awaited at once, so guest
        // creation starts only after checkSession and clearSession return. If any step throws, the
        // flag below is never set.
        withContext(Dispatchers.IO) {
            checkSession()
            clearSession()
            async { createGuestUserUseCase.invoke() }.await()
        }
        // Set after withContext returns, so it runs back on the caller's context.
        showNotificationsFirstTime.value = true
        return true
    }

    override suspend fun syncLanguageSettings(): Async<app.repository.AppError, *> {
        return try {
            Async.Success(Unit)
        } catch (e: Throwable) {
            Timber.d(e)
            Async.Failure(BasicErrorMapper.toUiError(e))
        }
    }

    override suspend fun submitAnswers(userId: String, answers: List<Interest>): Async<app.repository.AppError, *> {
        return postInterestsUenoUseCase.invoke(userId, answers)
    }

    /**
     * The outcome of the user fetch decides the login state. On success, loggingIn and
     * loadingState become true. On failure, both become false and the user is logged out.
     */
    override suspend fun sendLanguageRequest(userId: String): Unit {
        val result = getUenoFanMeUserUseCase.invoke(userId)
        when (result) {
            is Async.Success -> {
                // The account signed in becomes the session's, whose name the profile shows.
                result.value?.let { user ->
                    session.accountSettings = user
                    // Keeps the access token already in the session, or "" if there is none, and
                    // fills in the fetched email and name.
                    session.accountDetails = AccountDetails(userId, session.accountDetails?.accessToken.orEmpty(), user.email, user.name)
                }
                loginManager.loggingIn = true
                loginManager.loadingState.value = true
            }
            is Async.Failure -> {
                // On failure, loadingState is cleared before loggingIn, which is the reverse of
                // the order used on success, and logout runs last.
                loginManager.loadingState.value = false
                loginManager.loggingIn = false
                logoutUseCase.invoke()
            }
        }
    }

    override fun getLanguageOptions(): List<LoginFlowType> {
        // Builds a new list on each call, always holding these three entries in this order.
        val options = mutableListOf<LoginFlowType>()
        options.add(LoginFlowType.LOGINUENO)
        options.add(LoginFlowType.PROFILEUENO)
        options.add(LoginFlowType.PROFILEACTIONSUENO)
        return options
    }

    /**
     * A null flag counts as false. ACCOUNT and FAVOURITES are always added last, so with both
     * flags true the order is RALRIVEL, INTEREST, ACCOUNT, FAVOURITES.
     */
    override fun buildLoginOptions(isLoggedIn: Boolean?, isBiometricEnabled: Boolean?): List<MenuItem> {
        val options = mutableListOf<MenuItem>()
        if (isLoggedIn == true) {
            options.add(MenuItem.RALRIVEL)
        }
        if (isBiometricEnabled == true) {
            options.add(MenuItem.INTEREST)
        }
        options.add(MenuItem.ACCOUNT)
        options.add(MenuItem.FAVOURITES)
        return options
    }

    /**
     * Always empty, unlike the other list getters here.
     */
    override fun getLanguageList(): List<LoginFlowType> = emptyList()

}
