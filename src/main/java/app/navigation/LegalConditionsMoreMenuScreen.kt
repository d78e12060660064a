package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.consent.PrivacyPolicyScreen
import analytics.AnalyticsTracker
import app.login.LoginManager

class LegalConditionsMoreMenuScreen(
	private val snackbarState: SnackbarHostState,
	private val controller: NavHostController,
	private val dspState: AnalyticsTracker,
	private val viewModel: LoginManager,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
	@Composable
	override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
		// Scope and entry are unused. A new ComparatorPageViewModel is built on every composition
		// because nothing here remembers it.
		PrivacyPolicyScreen(snackbarState, null, true, dspState, controller, ComparatorPageViewModel(viewModel, controller))
	}
}
