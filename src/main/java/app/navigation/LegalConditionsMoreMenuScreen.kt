/*
 * Route body that shows the privacy policy screen embedded in the more menu, passing along the
 * shared snackbar state, analytics tracker and controller, with confirmation handled by an
 * AccountLogoutAction built from the same login manager and controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.consent.PrivacyPolicyScreenDsp
import analytics.AnalyticsTracker
import app.login.LoginManager

/**
 * All four dependencies are supplied once at construction and reused on every recomposition of the
 * route.
 */
class LegalConditionsMoreMenuScreen(
	private val snackbarState: SnackbarHostState,
	private val controller: NavHostController,
	private val telemetry: AnalyticsTracker,
	private val loginManager: LoginManager,
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
	@Composable
	override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
		// Scope and entry are unused. Confirming leaves through the login flow, as the DRUID
		// counterpart (LegalConditionsMoreMenuContent) does.
		PrivacyPolicyScreenDsp(
			snackbarHostState = snackbarState,
			isEmbedded = true,
			telemetry = telemetry,
			navController = controller,
			onClickConfirm = AccountLogoutAction(loginManager, controller),
		)
	}
}
