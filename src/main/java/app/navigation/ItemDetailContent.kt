package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login.LoginManager
import rugby.peltavio.ui.rugbyPeltaVioLayoutScreen

/**
 * The rugby match layout destination. The route arguments reach the screen's view model through
 * its saved state; login and sign-up go through the flow's splash when login is enabled, else
 * their fallbacks.
 */
internal class ItemDetailContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
    private val startService: () -> Unit,
    private val onLogin: () -> Unit,
    private val onSignUp: () -> Unit,
    private val enabled: Boolean,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        rugbyPeltaVioLayoutScreen(
            telemetry = telemetry,
            navController = navController,
            snackbarHostState = snackbarState,
            onBack = PopBackAction(navController),
            loginManager = loginManager,
            onLoginClick = ConditionalLoginNavigateAction(enabled, loginManager, navController, onLogin),
            onRegisterClick = ConditionalLoginRegisterAction(enabled, loginManager, navController, onSignUp),
            startService = startService,
        )
    }
}
