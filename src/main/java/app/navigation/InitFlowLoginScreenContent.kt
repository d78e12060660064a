/*
 * Login destination drawn edge to edge that keeps login in-app, since openExternally is false, and
 * sends close and login outcomes to navigation actions on one controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import analytics.AnalyticsTracker
import ui.login.unidy.LoginScreenUnidy as LoginScreen

class InitFlowLoginScreenContent(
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
        // Close and in-house login go through ProfileBackAction and LoginBackAction, which also
        // receive the session, while a login by the Unidy method simply pops the back stack.
        LoginScreen(
            snackbarHostState = snackbarState,
            edgeToEdge = true,
            openExternally = false,
            telemetry = telemetry,
            onClose = ProfileBackAction(session, navController),
            onLoginWithInHouseMethods = LoginBackAction(session, navController),
            onLoginWithUnidyMethod = PopBackStackFromLoginAction(navController)
        )
    }
}
