package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.comparator.ui.ComparatorPage
import app.login.LoginManager

/**
 * Content for the comparator destination. contentSlot and onBack are forwarded to the page
 * unchanged.
 */
class ComparatorPageContent(
    val viewModel: AnalyticsTracker,
    val navController: NavHostController,
    val snackbarHostState: SnackbarHostState,
    val profileHolder: LoginManager,
    val onBack: () -> Unit,
    val contentSlot: (Function2<Composer, Int, Unit>) -> Unit,
    val enabled: Boolean,
    val onRetry: () -> Unit,
    val onAction: () -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Start and end are gated on the same trace check.
        if (isTraceInProgress()) {
            traceEventStart(
                -1658369292,
                changed,
                -1,
                "com.weldaria.maker.core.ui.navigation.addComparatorPageScreen.<anonymous> (NavgraphExtension.kt:1717)"
            )
        }
        // A missing argument bundle or a missing key both give false.
        val isFromNavBar = entry.arguments?.getBoolean("isFromNavBar") ?: false
        // Both guarded actions share the enabled flag and the login manager. onRetry and onAction
        // are their fallbacks.
        ComparatorPage(
            viewModel,
            navController,
            null,
            isFromNavBar,
            snackbarHostState,
            profileHolder,
            GuardedRegisterAction(enabled, profileHolder, navController, onRetry),
            GuardedAuthAction(enabled, profileHolder, navController, onAction),
            onBack,
            contentSlot,
            composer,
            262216,
            4
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
