/*
 * Wraps the layout screen as a navigation destination body. It hands the screen the shared
 * telemetry, navController, snackbar host and loginManager, and builds its click actions each time
 * it composes.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import analytics.AnalyticsTracker
import app.peltavio.layout.PeltaVioLayoutScreen

/**
 * Destination body for the match center layout; scope and backStackEntry are ignored. adEnabled
 * gates both login actions, and onDismiss passes straight through.
 */
internal class GenericLayoutScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
    private val onDismiss: () -> Unit,
    private val onAccept: () -> Unit,
    private val onDecline: () -> Unit,
    private val adEnabled: Boolean,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The constructor fields are fixed, so every composition passes the same flag and callbacks.
     * Only the action wrapper objects are recreated.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The login and register actions share shouldNavigate, loginManager and navController and
        // differ only in their fallback: onAccept for login and onDecline for register. Swapping
        // them would swap which callback each button reaches.
        PeltaVioLayoutScreen(
            telemetry = telemetry,
            navController = navController,
            snackbarHostState = snackbarState,
            onBack = PopBackFallbackAction(navController),
            loginManager = loginManager,
            onLoginClick = ConditionalNavigateAction2(
                shouldNavigate = adEnabled,
                loginManager = loginManager,
                navController = navController,
                onFallback = onAccept
            ),
            onRegisterClick = ConditionalNavigateWithArgAction(
                shouldNavigate = adEnabled,
                loginManager = loginManager,
                navController = navController,
                onFallback = onDecline
            ),
            startService = onDismiss
        )
    }
}
