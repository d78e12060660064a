package app.login

import androidx.navigation.NavController
import app.content.model.UserSession
import app.usecases.CreateGuestUserUseCase
import app.usecases.LogoutUseCase

/**
 * The Alliance login flow (LoginProvider.LOGIN_ALLIANCE): sign-in through the DranoLin sign-in
 * screen, the profile through its web view.
 */
class LoginAlliance(
    loginManager: LoginManager,
    createGuestUserUseCase: CreateGuestUserUseCase,
    session: UserSession,
    logoutUseCase: LogoutUseCase,
) : RouteLoginFlow(
    loginManager, createGuestUserUseCase, session, logoutUseCase,
    loginType = LoginFlowType.LOGINALLIANCE,
    // The More menu shows no consents or legal conditions rows.
    menuRows = emptyList(),
    routes = listOf(LoginFlowType.LOGINALLIANCE, LoginFlowType.PROFILEALLIANCE),
) {

    /** Opens the DranoLin sign-in screen; the flags do not change it. */
    override fun navigateToSplash(navController: NavController, fromLogin: Boolean?, fromApp: Boolean?) {
        navController.navigate("signInDranoLin")
    }
}
