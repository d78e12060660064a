/*
 * Builds the general login destination. Whether it opens in sign-up mode comes from the back-stack
 * entry's boolean "isRegisterClick" argument. Closing runs RegisterFlowAction. Success runs
 * LoginBackAction, which returns to onboarding or pops one entry.
 */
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
    private val telemetry: AnalyticsTracker,
    private val loginState: LoginManager,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // A missing arguments bundle falls to false through the elvis, and Bundle.getBoolean also
        // returns false for an absent key. Either way the screen opens in login mode.
        val isRegisterClick = navBackStackEntry.arguments?.getBoolean("isRegisterClick") ?: false

        LoginUenoScreen(
            snackbarHostState = snackbarHostState,
            telemetry = telemetry,
            onClose = RegisterFlowAction(loginState, navController),
            onSuccess = LoginBackAction(loginState, navController),
            navController = navController,
            loginManager = loginState,
            isSignUp = isRegisterClick,
        )
    }
}

/**
 * Uses the same branch order as the post-login flow. When neither onboarding nor login is enabled,
 * it does nothing and the screen stays in place.
 */
class RegisterFlowAction(
    private val loginState: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        when {
            loginState.isOnboarding && loginState.isEnabled -> loginState.loginApi().navigateToSplash(navController)
            loginState.isOnboarding -> NavRoutes.navigateToOnBoarding(navController)
            loginState.isEnabled -> loginState.loginApi().navigateToSplash(navController)
            else -> Unit
        }
    }
}
