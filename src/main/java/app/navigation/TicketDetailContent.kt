package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ralrivel.ui.ticketDetailScreen

/**
 * Destination body for the ticket detail screen, driven by the ticket and digital pass ids held in
 * the back stack entry.
 */
class TicketDetailContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val passRepository: AnalyticsTracker
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val changedFlags = ComposableArgs.extractComposableKey(
            changed,
            scope,
            "\$this\$composable",
            entry,
            "it"
        )
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-202839377, changedFlags, -1, "com.weldaria.maker.core.ui.navigation.addTicketDetailScreen.<anonymous> (NavgraphExtension.kt:1825)")
        // Keyed on Unit, so the effect runs once when this entry enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit, TicketDetailPassFlow(passRepository), composer, 70)
        // Missing arguments fall back to empty strings, so the screen always receives non-null
        // ids.
        val ticketId = entry.arguments?.getString("ticketId") ?: ""
        val ralriVelId = entry.arguments?.getString("ralriVelId") ?: ""
        ticketDetailScreen(
            ralriVelId,
            ticketId,
            null,
            snackbarState,
            navController,
            PopBackStackAction6(navController),
            ActionClickAction(navController),
            composer,
            0x8000,
            4
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
