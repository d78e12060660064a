/*
 * Destination body for the team detail screen. It reads teamId and competitionId from the entry,
 * using an empty string when either is missing, and builds TeamDetailSingleScreen with each click
 * bound to a handler on the same NavHostController. teamId goes into the match click handler, and
 * competitionId becomes the selected edition.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login.LoginManager
import app.teamdetail.TeamDetailSingleScreen

class TeamDetailScreenContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController,
    val telemetry: AnalyticsTracker,
    val profileHolder: LoginManager,
    val onBack: () -> Unit,
    val onRetry: () -> Unit,
    val enabled: Boolean
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val teamId = entry.arguments?.getString("teamId") ?: ""
        entry.arguments?.getString("source")
        val competitionId = entry.arguments?.getString("competitionId") ?: ""
        // LocalUriHandler can only be read inside composition, so it is taken here and handed to
        // the link handler and the ticket handlers.
        val uriHandler = LocalUriHandler.current
        // The screen's back pops the stack, while the constructor's onBack goes to startService. A
        // null stadium id is ignored, login is gated by enabled with onRetry as the fallback, and
        // five identical ticket handlers are built.
        TeamDetailSingleScreen(
            telemetry = telemetry,
            onBack = PopBackStackLambda(navController),
            onMatchClick = TeamMatchClickAction(navController, teamId),
            onVideoClick = VideoClickHandler(navController),
            onPlayerClick = LeagueClickHandler(navController),
            onStadiumClick = { stadiumId -> stadiumId?.let(StadiumClickHandler(navController)) },
            selectedEditionId = competitionId,
            startService = onBack,
            onLoginClick = GuardedNavigationAction(enabled, profileHolder, navController, onRetry),
            snackbarHostState = snackbarHostState,
            navController = navController,
            loginManager = profileHolder,
            isRefreshing = false,
            openLink = OpenUrlAction(navController, uriHandler),
            onTicketButtonClicks = Array(5) { TicketButtonClickHandler(navController, uriHandler) }.toList(),
            onClickRelatedContent = MediaTypeNavigator(navController),
        )
    }
}
