/*
 * Navigation destination for the tickets screen of one RalriVel item, whose id comes from the
 * back-stack entry. On first composition it launches RalriVelTicketsCoroutine with the tracker.
 * Because that effect is keyed on Unit, it does not rerun on recomposition. Item selection goes
 * through ActionStringHandler, and back goes through CloseBottomSheetAction.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ralrivel.ui.RalriVelTicketsScreen

internal class RalriVelTicketsRoute(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
) : @Composable
(
    (AnimatedContentScope, NavBackStackEntry) -> Unit
) {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        LaunchedEffect(Unit, RalriVelTicketsCoroutine(telemetry))
        // A missing arguments bundle or a missing id falls back to an empty string, which the
        // screen receives as is.
        val idRalriVel = p2.arguments?.getString("idRalriVel") ?: ""
        RalriVelTicketsScreen(
            navController = navController,
            snackbarHostState = snackbarHostState,
            idRalriVel = idRalriVel,
            goToRalriVel = ActionStringHandler(navController),
            onBack = CloseBottomSheetAction(navController),
        )
    }

}
