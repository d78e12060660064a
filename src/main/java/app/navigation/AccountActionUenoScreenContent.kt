/*
 * Shows the account web-view screen as a navigation destination, passing it the snackbar state,
 * login manager and tracker given at construction; both of its callbacks act on the same nav
 * controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import analytics.AnalyticsTracker
import app.login.ueno.WebViewUenoScreen

class AccountActionUenoScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val session: LoginManager,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Completion goes through NavigateToProfileAction2, which navigates to the "profile" route
        // with the options from NavigateMorePopUpExclusive.
        WebViewUenoScreen(
            snackbarHostState = snackbarState,
            loginManager = session,
            telemetry = telemetry,
            onClose = PopBackStackActionThree(navController),
            onComplete = NavigateToProfileAction2(navController)
        )
    }
}
