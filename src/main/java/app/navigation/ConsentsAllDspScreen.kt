/*
 * Route body for the consents screen that wires ConsentsAllScreenDsp to the shared snackbar state
 * and a confirm action built from the login manager and controller, and opens term links in the
 * web view route.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.consent.ConsentsAllScreenDsp
import app.login.LoginManager
import com.weldaria.maker.common.R
import app.format.NavRoutes

internal class ConsentsAllDspScreen(
	private val snackbarState: SnackbarHostState,
	private val controller: NavHostController,
	private val loginManager: LoginManager,
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
	@Composable
	override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
		// Resolved here because stringResource is composable, so the link lambda below only
		// captures the resulting string.
		val legalConditionsTitle: String = stringResource(R.string.legal_conditions)
		// Read at composition time and handed to the screen as autoConfirm.
		val loginRequired = loginManager.loginRequired
		ConsentsAllScreenDsp(
			scaffoldState = snackbarState,
			onClickConfirm = BackOrExitAction(loginManager, controller),
			onClickTermConditions = { url: String -> NavRoutes.navigateToWebView(controller, url, legalConditionsTitle, false) },
			autoConfirm = loginRequired,
		)
	}
}
