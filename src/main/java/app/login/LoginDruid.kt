package app.login

import androidx.navigation.NavController
import app.content.model.UserSession
import app.format.navigateToAccountStatus
import app.usecases.CreateGuestUserUseCase
import app.usecases.LogoutUseCase

/**
 * The Druid login flow (LoginProvider.LOGIN_DRUID): sign-in through the "loginDruid" screen,
 * consents and legal conditions through the Druid screens.
 */
class LoginDruid(
    loginManager: LoginManager,
    createGuestUserUseCase: CreateGuestUserUseCase,
    session: UserSession,
    logoutUseCase: LogoutUseCase,
) : RouteLoginFlow(
    loginManager, createGuestUserUseCase, session, logoutUseCase,
    loginType = LoginFlowType.LOGINDRUID,
    menuRows = listOf(LoginFlowType.CONSENTSDRUID, LoginFlowType.LEGALCONDITIONSDRUID),
    routes = listOf(
        LoginFlowType.LOGINDRUID,
        LoginFlowType.PROFILEDRUID,
        LoginFlowType.CONSENTSDRUID,
        LoginFlowType.LEGALCONDITIONSDRUID,
    ),
) {

    /** Opens the Druid login screen; null flags are written into the route as "null". */
    override fun navigateToSplash(navController: NavController, fromLogin: Boolean?, fromApp: Boolean?) {
        navController.navigateToAccountStatus(fromLogin, fromApp)
    }
}
