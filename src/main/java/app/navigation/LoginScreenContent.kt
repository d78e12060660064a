/*
 * Login destination that reads an isRegisterClick flag from the entry and opens login externally
 * when it is set; all three outcome callbacks are navigation actions on the same controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import ui.login.unidy.LoginScreenUnidy as LoginScreen

class LoginScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // A missing flag or null arguments give false, so a plain login stays in-app.
        val isRegister: Boolean = entry.arguments?.getBoolean("isRegisterClick") ?: false
        // Unlike the edge-to-edge variant, edgeToEdge is not passed here, and a Unidy-method login
        // pops the back stack.
        LoginScreen(
            snackbarHostState = snackbarState,
            openExternally = isRegister,
            telemetry = telemetry,
            onClose = PopBackStackActionFour(navController),
            onLoginWithInHouseMethods = PopBackStackActionEight(navController),
            onLoginWithUnidyMethod = PopBackStackFromLoginAction(navController)
        )
    }
}
