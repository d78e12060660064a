package app.login

import androidx.navigation.NavController
import app.async.Async
import app.authentication.dsp.FanMeUserDataSource
import app.authentication.dsp.GetFanMeUserSuspendLambda
import app.content.model.AccountSettings
import app.content.model.UserSession
import app.nav.args.NavRoute
import app.repository.AppError
import app.repository.ProfileRepository
import app.usecases.CreateGuestUserUseCase
import app.usecases.LogoutUseCase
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
) : RouteLoginFlow(
    loginManager, createGuestUserUseCase, session, logoutUseCase,
    loginType = LoginFlowType.LOGINDSP,
    menuRows = listOf(LoginFlowType.CONSENTSDSP, LoginFlowType.LEGALCONDITIONSDSP),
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

    /** Keeps the stored guest on the session. */
    override suspend fun afterGuestCreated() {
        session.guest = profileRepository.get().guestLocalDataSource.load()
    }
}
