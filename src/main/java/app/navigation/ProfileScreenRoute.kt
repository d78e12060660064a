package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ui.login.unidy.ProfileScreenUnidy

/**
 * Back goes through ProfileScreenBackAction. The profile callback navigates to the "profile" route
 * using NavigateToMoreTabAction as its options.
 */
fun ProfileScreenRoute(
    snackbarHostState: SnackbarHostState,
    telemetry: AnalyticsTracker,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ProfileScreenUnidy(
        snackbarHostState = snackbarHostState,
        telemetry = telemetry,
        onClose = PopBackAction(navController),
        onDone = NavigateToProfileAction(navController),
    )
}
