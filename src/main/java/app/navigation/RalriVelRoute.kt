/*
 * Supplies the RalriVel destination's content. On entering composition it launches
 * AddRalriVelCoroutine through LaunchedEffect keyed on Unit, so recomposition does not restart it.
 * It then renders RalriVelScreen with back, edit-personal-data and tickets callbacks built from
 * this package's action factories.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ralrivel.ui.RalriVelScreen

fun RalriVelRoute(
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    telemetry: AnalyticsTracker,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LaunchedEffect(Unit, AddRalriVelCoroutine(telemetry))
    RalriVelScreen(
        navController = navController,
        snackbarHostState = snackbarHostState,
        onBack = PopBackStackLambda(navController),
        onClickEditPersonalData = PassNavigationAction(navController),
        onClickRalriVelTickets = RalriVelRouteAction(navController),
        telemetry = telemetry,
    )
}
