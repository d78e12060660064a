/*
 * Builds the initial-flow login destination and the two callbacks it wires in. Closing the screen
 * runs OnboardingOrBackAction: it returns to onboarding while the user is still onboarding, and
 * otherwise pops one entry. A successful login runs LoginFlowAction. Both read the LoginManager
 * flags when invoked, not when composed, so a flag that changes while the screen is open still
 * steers where the user ends up.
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

/**
 * Builds the Login composable destination of the initial flow.
 */
class InitFlowLoginComposable(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val loginState: LoginManager,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // This destination always opens in login mode; isSignUp is fixed to false below instead
        // of being read from the back-stack arguments.
        LoginUenoScreen(
            snackbarHostState = snackbarHostState,
            telemetry = telemetry,
            onClose = OnboardingOrBackAction(loginState, navController),
            onSuccess = LoginFlowAction(loginState, navController),
            navController = navController,
            loginManager = loginState,
            isSignUp = false,
        )
    }
}

class OnboardingOrBackAction(
    private val loginState: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (loginState.isOnboarding) {
            NavRoutes.navigateToOnBoarding(navController)
        } else {
            navController.popBackStack()
        }
    }
}

/**
 * Picks the post-login route from the first matching branch. Onboarding with login enabled goes to
 * splash, onboarding alone goes to the onboarding screen, login enabled alone goes to splash, and
 * neither falls to NavRoutes.handleProfileBack. For example, isOnboarding false and isEnabled true
 * gives splash.
 */
class LoginFlowAction(
    private val loginState: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        when {
            loginState.isOnboarding && loginState.isEnabled -> loginState.loginApi().navigateToSplash(navController)
            loginState.isOnboarding -> NavRoutes.navigateToOnBoarding(navController)
            loginState.isEnabled -> loginState.loginApi().navigateToSplash(navController)
            else -> NavRoutes.handleProfileBack(navController)
        }
    }
}
