/*
 * Renders the venue layout screen, passing along the tracker, snackbar host, controller and login
 * manager given at construction. The screen's back handler closes through a ClosePopBackAction
 * over navController, not through the onBack passed in. showBanner and onRetry reach the screen
 * only through the login-click action built here.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login.LoginManager
import app.venue.layout.venueLayoutScreen

/** Composable content of the VenueLayout destination. */
class VenueLayoutScreenContent(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val showBanner: Boolean
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Both action objects are built anew on each recomposition, since neither is wrapped in
     * remember.
     */
    @Composable override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // startService is wired to onBack. onLoginClick acts only when showBanner is true and
        // falls back to onRetry.
        venueLayoutScreen(telemetry, navController,
            snackbarHostState = snackbarHostState,
            onBack = ClosePopBackAction(navController),
            loginManager = loginManager,
            onLoginClick = ConditionalNavigateAction(showBanner, loginManager, navController, onRetry),
            startService = onBack
        )
    }
}
