/*
 * Destination body for the notifications onboarding step. It renders NotificationsScreen without a
 * top bar and passes in the marketing cloud, telemetry and snackbar host it was built with.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.format.NavRoutes
import app.onboarding.notifications.NotificationsScreen
import com.weldaria.maker.common.R
import marketing.MarketingCloud

/**
 * isLoggedIn goes to notificationsEnabled, so the value is fixed for this instance when it is
 * constructed and does not follow later login changes.
 */
class NotificationsOnboardingContent(
    val viewModel: MarketingCloud,
    val isLoggedIn: Boolean,
    val telemetry: AnalyticsTracker,
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
    /**
     * Continuing calls NavRoutes.navigateToMain with the held NavHostController; neither the scope
     * nor the back stack entry is read.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The title is looked up from a string resource each time this composes. Back does
        // nothing during the onboarding; continuing opens the main screen.
        NotificationsScreen(
            title = stringResource(R.string.nt_title_onboarding),
            onBack = EmptyAction3,
            navigateToMainScreen = { NavRoutes.navigateToMain(navController) },
            showTopBar = false,
            marketingCloud = viewModel,
            notificationsEnabled = isLoggedIn,
            telemetry = telemetry,
            snackbarHostState = snackbarHostState,
        )
    }
}
