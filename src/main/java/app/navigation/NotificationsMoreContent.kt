package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.onboarding.notifications.NotificationsScreen
import com.weldaria.maker.common.R
import marketing.MarketingCloud

/**
 * Destination body for the notifications screen opened from the more menu. It is called with the
 * animation scope and the back stack entry.
 */
class NotificationsMoreContent(
    private val profile: MarketingCloud,
    private val telemetry: AnalyticsTracker,
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Several arguments share a type, so they are named here.
        NotificationsScreen(
            title = stringResource(R.string.notifications),
            onBack = NavigateToMoreFromMenuAction(navController),
            navigateToMainScreen = EmptyAction3,
            showTopBar = true,
            marketingCloud = profile,
            notificationsEnabled = false,
            telemetry = telemetry,
            snackbarHostState = snackbarState,
        )
    }
}
