/*
 * Supplies the login destination's content, which renders LoginScreenDruid in sign-in mode with
 * isSignUp false. Close goes through MoreBackNavigationAction. Edit-profile goes through
 * ConsentDismissAction, with showBanner as its enabled switch and flag as forceShow. Login
 * completion goes through BackOrExitAction.
 */
package app.navigation

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import app.login.druid.LoginScreenDruid

/**
 * isLoggedIn is read from loginManager each time the content composes, not once when the route is
 * built.
 */
fun LoginScreenRoute(
    snackbarHostState: SnackbarHostState,
    telemetry: AnalyticsTracker,
    navController: NavHostController,
    showBanner: Boolean,
    loginManager: LoginManager,
    flag: Boolean,
    context: Context,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LoginScreenDruid(
        snackbarHostState = snackbarHostState,
        isSignUp = false,
        telemetry = telemetry,
        navController = navController,
        onClose = MoreBackNavigationAction(loginManager, navController),
        onEditProfile = ConsentDismissAction(showBanner, flag, context, navController),
        onLoginComplete = BackOrExitAction(loginManager, navController),
        isLoggedIn = loginManager.isLoggedIn,
    )
}
