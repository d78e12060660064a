/*
 * Binds the player detail layout to navigation. It creates the back, related content, player and
 * login callbacks from navController on each composition and forwards telemetry, loginManager and
 * the snackbar host.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login.LoginManager
import playerdetail2.PlayerDetailLayoutScreen

/**
 * Destination body for player detail. onBack and contentWrapper pass through unchanged; onAction
 * only serves as the logged-out fallback of the login action.
 */
internal class PlayerDetailScreenContent(
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
    private val navController: NavHostController,
    private val snackbarState: SnackbarHostState,
    private val contentWrapper: (@Composable () -> Unit) -> Unit,
    private val onBack: () -> Unit,
    private val onAction: () -> Unit
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Back press pops through PopBackStackCallback and does not use the onBack parameter,
        // which feeds startService instead.
        val navigateBack = PopBackStackCallback(navController)
        val onNavigateToContentType = ContentTypeNavigationAction(navController)
        val onNavigateToMatchDetail = NavigateToStringRouteAction(navController)
        // isCompact is fixed to false here. The login click goes through OpenPlayerOrFallback,
        // which reads loginManager at click time: when unavailable it does nothing, when logged in
        // it calls navigateToSplash(navController, false, false), and when logged out it runs
        // onAction.
        PlayerDetailLayoutScreen(
            telemetry = telemetry,
            isCompact = false,
            onBackPressed = navigateBack,
            onClickRelatedContent = onNavigateToContentType,
            onPlayerClick = onNavigateToMatchDetail,
            loginManager = loginManager,
            onLoginClick = OpenPlayerOrFallback(loginManager, navController, onAction),
            navController = navController,
            snackbarHostState = snackbarState,
            content = contentWrapper,
            startService = onBack
        )
    }
}
