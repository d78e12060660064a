/*
 * A composable destination body for the ticket detail screen. It launches a pass-flow analytics
 * coroutine, then reads the ticket and RalriVel ids from the back stack entry. It passes them to
 * the screen with the snackbar state, the controller, and back and go-to-RalriVel callbacks.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ralrivel.ui.TicketDetailScreen

class TicketDetailContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The flow object is invoked with the effect's own coroutine scope. Because the key is
        // Unit, it runs once per entry into composition.
        LaunchedEffect(Unit) { TicketDetailPassFlow(telemetry)(this) }
        // A missing bundle or key falls back to an empty string, so the screen always receives
        // non-null ids.
        val ticketId = entry.arguments?.getString("ticketId") ?: ""
        val ralriVelId = entry.arguments?.getString("ralriVelId") ?: ""
        TicketDetailScreen(
            ralriVelId = ralriVelId,
            ticketId = ticketId,
            snackbarHostState = snackbarState,
            navController = navController,
            onBack = PopBackStackAction6(navController),
            goToRalriVel = ActionClickAction(navController),
        )
    }
}
