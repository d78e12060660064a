package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login.LoginManager
import app.teamdetail.TeamDetailSingleScreen

/**
 * Content for the single team detail destination. It wires route arguments and navigation
 * callbacks into the screen.
 */
class TeamDetailScreenContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController,
    val viewModel: AnalyticsTracker,
    val profileHolder: LoginManager,
    val onBack: () -> Unit,
    val onRetry: () -> Unit,
    val enabled: Boolean
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Start and end are gated on the same trace check.
        if (isTraceInProgress()) {
            traceEventStart(
                -810225998,
                changed,
                -1,
                "com.weldaria.maker.core.ui.navigation.addTeamDetailSingle.<anonymous> (NavgraphExtension.kt:1444)"
            )
        }
        // A missing argument becomes an empty string, so the screen always receives non-null ids.
        val teamId = entry.arguments?.getString("teamId") ?: ""
        entry.arguments?.getString("source")
        val competitionId = entry.arguments?.getString("competitionId") ?: ""
        // The URI handler comes from the current composition and is shared by the link and ticket
        // handlers.
        val uriHandler = composer.consume(LocalUriHandler)
        // Five identical ticket handlers are built on every composition, all using the same
        // controller and URI handler.
        TeamDetailSingleScreen(
            viewModel,
            null,
            TeamDetailBackAction(navController),
            TeamDetailTeamAction(navController, teamId),
            TeamDetailPlayerAction(navController),
            TeamDetailMatchAction(navController),
            TeamDetailNewsAction(navController),
            competitionId,
            onBack,
            TeamDetailGuardedAction(enabled, profileHolder, navController, onRetry),
            snackbarHostState,
            navController,
            profileHolder,
            false,
            TeamDetailLinkAction(navController, uriHandler),
            Array(5) { TicketButtonClickHandler(navController, uriHandler) }.toList(),
            TeamDetailMediaAction(navController),
            composer,
            8,
            262720,
            2
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
