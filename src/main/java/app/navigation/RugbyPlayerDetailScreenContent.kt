package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import analytics.AnalyticsTracker
import app.rugby.playerdetail.showPlayerDetailScreen

/**
 * onBack is passed through unchanged, so the caller decides what back does on this screen.
 */
class RugbyPlayerDetailScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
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
        showPlayerDetailScreen(
            snackbarState = snackbarState,
            session = session,
            analyticsTracker = viewModel,
            navController = navController,
            onNavigateLogin = ConditionalLoginNavigateAction(showPremium, session, navController, onSuccess),
            onRegister = ConditionalLoginRegisterAction(showPremium, session, navController, onFailure),
            onBack = onBack,
            onNavigateTeam = PopBackStackActionSix(navController),
            onNavigateRelatedContent = ContentTypeRouter(navController)
        )
    }
}
