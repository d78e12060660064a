/*
 * Navigation destination for the login screen. It reads two boolean arguments from the back-stack
 * entry and the manager's login state during composition. Close pops through PopBackStackAction5
 * and edit profile goes through NavHelperAction. Sign-out navigates to "more" with
 * MorePopUpOptionsBuilder, which pops back to the "more" route.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login.druid.LoginScreenDruid
import app.login.LoginManager

internal class MainLoginScreenDruid(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
) : @Composable
(
    (AnimatedContentScope, NavBackStackEntry) -> Unit
) {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // A missing arguments bundle falls back to false, and a bundle without the key also gives
        // false, because getBoolean defaults to false.
        val isDeleteAccount = p2.arguments?.getBoolean("isDeleteAccount") ?: false
        val isRegisterClick = p2.arguments?.getBoolean("isRegisterClick") ?: false
        // Read on each composition and passed to the login screen as isLoggedIn.
        val notifications = loginManager.isLoggedIn
        LoginScreenDruid(
            snackbarHostState = snackbarHostState,
            isSignUp = isRegisterClick,
            telemetry = telemetry,
            navController = navController,
            onClose = PopBackStackAction5(navController),
            onEditProfile = NavHelperAction(navController),
            onSignOut = {
                navController.navigate(
                    "more",
                    MorePopUpOptionsBuilder
                )
            },
            isLoggedIn = notifications,
            isDeleteAccount = isDeleteAccount
        )
    }

}
