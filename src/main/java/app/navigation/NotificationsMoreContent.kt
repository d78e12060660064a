package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.onboarding.notifications.NotificationsScreen
import com.weldaria.maker.common.R
import marketing.MarketingCloud

/**
 * Destination body for the notifications screen opened from the more menu. It is called with the
 * animation scope, back stack entry, composer and change flags.
 */
class NotificationsMoreContent(
    private val profile: MarketingCloud,
    private val settings: AnalyticsTracker,
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val changedFlags = ComposableArgs.extractComposableKey(
            changed,
            scope,
            "\$this\$composable",
            entry,
            "it"
        )
        // The end call below checks the same condition, so a trace event is closed only while
        // tracing is in progress.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1769720408, changedFlags, -1, "com.weldaria.maker.core.ui.navigation.addNotificationsMore.<anonymous> (NavgraphExtension.kt:1114)")
        // Several arguments share a type and are matched by position, so reordering the true,
        // false or null arguments silently changes behaviour.
        NotificationsScreen(
            stringResource(R.string.notifications, composer, 0),
            NavigateToMoreFromMenuAction(navController),
            EmptyAction3,
            true,
            null,
            profile,
            false,
            settings,
            snackbarState,
            composer,
            18353536,
            0x10
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
