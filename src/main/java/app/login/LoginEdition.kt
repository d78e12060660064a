package app.login

import androidx.navigation.NavController
import app.async.Async
import app.authentication.dsp.FanMeUserDataSource
import app.authentication.dsp.GetGuestUserSuspendLambda
import app.authentication.dsp.GuestUserDataSource
import app.authentication.dsp.GetFanMeUserSuspendLambda
import app.content.model.AccountSettings
import app.content.model.UserSession
import app.database.entities.ExternalIdentitiesEntity
import app.logging.AppLogger
import app.nav.args.NavRoute
import app.repository.AppError
import app.repository.GuestUserRepository
import app.repository.ProfileRepository
import app.usecases.CreateGuestUserUseCase
import app.usecases.LogoutUseCase
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The DSP login flow, the one the app picks at start (LoginProvider.LOGIN_DSP): sign-in and profile
 * run through the "loginDsp" screen, consents and legal conditions through the DSP screens, and the
 * signed-in fan is read from the DSP fan/me endpoint.
 */
class LoginEdition(
    loginManager: LoginManager,
    createGuestUserUseCase: CreateGuestUserUseCase,
    private val profileRepository: Provider<ProfileRepository>,
    session: UserSession,
    logoutUseCase: LogoutUseCase,
    private val guestUserRepository: GuestUserRepository,
) : RouteLoginFlow(
    loginManager, createGuestUserUseCase, session, logoutUseCase,
    loginType = LoginFlowType.LOGINDSP,
    menuRows = listOf(LoginFlowType.NOTIFICATIONS, LoginFlowType.CONSENTSDSP, LoginFlowType.LEGALCONDITIONSDSP),
    routes = listOf(
        LoginFlowType.LOGINDSP,
        LoginFlowType.PROFILEDSP,
        LoginFlowType.CONSENTSDSP,
        LoginFlowType.LEGALCONDITIONSDSP,
    ),
) {

    /** Opens the DSP login screen; null flags are written into the route as "null". */
    override fun navigateToSplash(navController: NavController, fromLogin: Boolean?, fromApp: Boolean?) {
        navController.navigate("${NavRoute.LoginDspRoute.route}/isDeleteAccount=$fromLogin/isRegisterClick=$fromApp")
    }

    /** The signed-in fan from the DSP; without an account id the call is made with an empty id. */
    override suspend fun fetchSessionInfo(): Async<AppError, AccountSettings> = withContext(Dispatchers.IO) {
        GetFanMeUserSuspendLambda(FanMeUserDataSource(profileRepository.get()), session.accountDetails?.id ?: "")(this)
    }

    /**
     * The login page can be opened once its address is known: the DSP's login and sign-up page
     * addresses are fetched and stored (FAN_LOGIN_URL, FAN_SIGNUP_URL) for the login screen.
     */
    override suspend fun checkSession(): Boolean {
        super.checkSession()
        return try {
            withContext(Dispatchers.IO) { profileRepository.get().getLoginUrlDsp() }
            true
        } catch (t: Throwable) {
            AppLogger.d(t)
            false
        }
    }

    /**
     * Keeps the stored guest on the session. A device's first guest is stored here, and a guest the
     * DSP doesn't know yet is registered there (its uuid is kept on it), so that a fan's login can be
     * linked to this device's guest.
     */
    override suspend fun afterGuestCreated() {
        val guests = profileRepository.get().guestLocalDataSource
        if (guests.load() == null) guests.save(ExternalIdentitiesEntity(deviceId = UUID.randomUUID().toString()))
        if (guests.load()?.guestUuid.isNullOrEmpty()) {
            withContext(Dispatchers.IO) { GetGuestUserSuspendLambda(GuestUserDataSource(guestUserRepository), "")(this) }
        }
        session.guest = guests.load()
    }
}
