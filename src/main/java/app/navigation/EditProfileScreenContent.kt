/*
 * Hosts the edit profile destination. It records telemetry once on entry and routes the back and
 * logout callbacks to navigation actions.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import editprofile.EditProfileScreen

internal class EditProfileScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The Unit key makes this run once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit, ProfileEditEffect(telemetry))
        // Logout leaves through NavigateToMore, which navigates to the "more" route instead of
        // popping.
        EditProfileScreen(
            snackbarHostState = snackbarState,
            onBack = PopBackAction(navController),
            onLogout = NavigateToMore(navController)
        )
    }
}
