/*
 * Supplies the SignInScreen destination's content. Back uses NavigateUpAction and the log-in link
 * uses NavigateBackAction. Text links hand their AuthDestination to NavigateToUrlAction, which
 * routes through NavRoutes.navigateToDestination.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dranolin.signin.SignInScreen

fun SignInDranoLinRoute(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SignInScreen(
        telemetry = telemetry,
        snackbarHostState = snackbarHostState,
        onBack = NavigateUpAction(navController),
        onClickLogIn = NavigateBackAction(navController),
        onTextLinkWebView = NavigateToUrlAction(navController)
    )
}
