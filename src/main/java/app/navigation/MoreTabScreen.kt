/*
 * Route body for the more tab that renders MoreScreen with the analytics tracker, snackbar state,
 * controller and login manager supplied at construction.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login.LoginManager
import ui.more.MoreScreen

/**
 * onDismiss is bound to the screen's tryGetLoginUrl parameter, so the caller's callback runs
 * whenever MoreScreen invokes that parameter.
 */
class MoreTabScreen(
	private val snackbarState: SnackbarHostState,
	private val controller: NavHostController,
	private val telemetry: AnalyticsTracker,
	private val loginManager: LoginManager,
	private val onDismiss: () -> Unit,
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
	@Composable
	override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
		// Scope and entry are unused. The view model is the screen's own, and onDismiss is passed
		// through unchanged.
		MoreScreen(
			telemetry = telemetry,
			snackbarHostState = snackbarState,
			navController = controller,
			loginManager = loginManager,
			tryGetLoginUrl = onDismiss,
		)
	}
}
