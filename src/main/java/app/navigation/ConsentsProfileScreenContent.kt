/*
 * Consents profile destination: reads two flags from the entry's arguments, fires a one-time
 * tracking effect and routes the screen's callbacks to navigation actions.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import analytics.AnalyticsTracker
import app.profile.consents.ConsentsProfileScreenDsp
import app.format.NavRoutes

class ConsentsProfileScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val session: LoginManager,
    private val onBack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The elvis covers only a null arguments bundle, since getBoolean already yields false for
        // an absent key.
        val isFirstApp: Boolean = entry.arguments?.getBoolean("isFirstApp") ?: false
        val adIdChangedEnabled = entry.arguments?.getBoolean("adIdChangedEnabled") ?: false

        // Keyed on Unit, so it runs once each time this destination enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            ConsentsProfileScreenEffect(telemetry).run()
        }

        // Back uses NavigateIfLoggedInAction, which calls onBack only when setup is complete but
        // no user is logged in.
        ConsentsProfileScreenDsp(
            snackbarHostState = snackbarState,
            isDialog = isFirstApp,
            isExpanded = adIdChangedEnabled,
            onClickToEditProfile = { NavRoutes.navigateToProfile(navController) },
            onClickToHome = ConditionalNavigateMoreAction(isFirstApp, navController),
            onBack = NavigateIfLoggedInAction(session, navController, onBack),
        )
    }
}
