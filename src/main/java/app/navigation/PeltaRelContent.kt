/*
 * A composable destination body for the PeltaRel layout screen. It reads a boolean from the back
 * stack entry and starts a one-time analytics effect. It then builds the screen's back, login and
 * service callbacks from the controller, the login manager and the lambdas passed to the
 * constructor, with the constructor's flag going to the login action.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import peltarel.PeltaRelLayoutScreen

class PeltaRelContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val hubHolder: LoginManager,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val fromNavBar: Boolean
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing bundle yields false, and Bundle.getBoolean also returns false when the key is
        // absent.
        val isFromNavBar = entry.arguments?.getBoolean("isFromNavBar") ?: false
        // With Unit as the key, the effect runs once when this body enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit, PeltaRelLaunchEffect(telemetry))
        PeltaRelLayoutScreen(
            telemetry = telemetry,
            navController = navController,
            isTablet = isFromNavBar,
            snackbarHostState = snackbarState,
            onBack = PopBackStackLambda(navController),
            loginManager = hubHolder,
            onLoginClick = ProfileDeleteConfirmAction(fromNavBar, hubHolder, navController, onRefresh),
            startService = onBack,
        )
    }
}
