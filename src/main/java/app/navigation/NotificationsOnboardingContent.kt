package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.onboarding.notifications.NotificationsScreen
import com.weldaria.maker.common.R
import marketing.MarketingCloud

/**
 * Content for the notifications onboarding destination. The scope and back stack entry come from
 * the destination's signature; this screen takes its inputs from the constructor.
 */
class NotificationsOnboardingContent(
    val viewModel: MarketingCloud,
    val isLoggedIn: Boolean,
    val uiState: AnalyticsTracker,
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Tracing is checked before start and again before end, so a section is only recorded
        // while tracing is on.
        if (isTraceInProgress()) {
            traceEventStart(
                1664684551,
                changed,
                -1,
                "com.weldaria.maker.core.ui.navigation.addNotifications.<anonymous> (NavgraphExtension.kt:1089)"
            )
        }
        // The title is looked up from a string resource each time this composes.
        NotificationsScreen(
            stringResource(R.string.nt_title_onboarding, composer, 0),
            NotificationsDefaultAction,
            NotificationsNavigateAction(navController),
            false,
            null,
            viewModel,
            isLoggedIn,
            uiState,
            snackbarHostState,
            composer,
            16780336,
            16
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
