/*
 * Rugby player detail destination that passes the session, tracker and controller to the layout
 * screen and turns the premium flag and outcome callbacks into conditional login and register
 * actions.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import analytics.AnalyticsTracker
import app.rugby.playerdetail.RugbyPlayerDetailLayoutScreen

/**
 * onSuccess and onFailure are not called directly; they go to the login and register actions
 * respectively, and onBack is passed in as startService.
 */
class RugbyPlayerDetailScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val session: LoginManager,
    private val onBack: () -> Unit,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    private val showPremium: Boolean,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // showPremium goes to both conditional actions, related-content clicks go through
        // ContentTypeRouter, and back goes through PopBackStackActionSix.
        RugbyPlayerDetailLayoutScreen(
            snackbarHostState = snackbarState,
            loginManager = session,
            telemetry = telemetry,
            navController = navController,
            onLoginClick = ConditionalLoginNavigateAction(showPremium, session, navController, onSuccess),
            onRegisterClick = ConditionalLoginRegisterAction(showPremium, session, navController, onFailure),
            startService = onBack,
            onBackPressed = PopBackStackActionSix(navController),
            onClickRelatedContent = ContentTypeRouter(navController)
        )
    }
}
