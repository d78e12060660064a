package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.format.NavRoutes
import app.login.LoginManager
import app.login.ueno.LoginUenoScreen

class LoginScreenComposable(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val uiStateHolder: AnalyticsTracker,
    private val loginState: LoginManager,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // A missing argument bundle or key both give false, so the screen opens in login mode.
        val isRegisterClick = navBackStackEntry.arguments?.getBoolean("isRegisterClick") ?: false

        // isLogin is not passed here, so LoginUenoScreen uses its own default for it.
        LoginUenoScreen(
            snackbarHostState = snackbarHostState,
            uiStateHolder = uiStateHolder,
            onNavigateToHome = RegisterFlowAction(loginState, navController),
            onLogin = LoginBackAction(loginState, navController),
            navController = navController,
            loginState = loginState,
            isRegister = isRegisterClick,
        )
    }
}

class RegisterFlowAction(
    private val loginState: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Same ordering as LoginFlowAction. With neither onboarding nor login enabled, this does
        // nothing instead of handling profile back.
        when {
            loginState.isOnboarding && loginState.isEnabled -> loginState.loginApi().navigateToSplash(navController)
            loginState.isOnboarding -> NavRoutes.navigateToOnBoarding(navController)
            loginState.isEnabled -> loginState.loginApi().navigateToSplash(navController)
            else -> Unit
        }
    }
}
