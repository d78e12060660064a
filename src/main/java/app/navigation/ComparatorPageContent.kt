/*
 * Composable body for the navigation destination that shows ComparatorPage. It reads the
 * isFromNavBar flag from the back stack entry and wires the login and register clicks through
 * guarded actions built from the constructor's fields.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.comparator.ui.ComparatorPage
import app.login.LoginManager

class ComparatorPageContent(
    val telemetry: AnalyticsTracker,
    val navController: NavHostController,
    val snackbarHostState: SnackbarHostState,
    val profileHolder: LoginManager,
    val onBack: () -> Unit,
    val contentSlot: (@Composable () -> Unit) -> Unit,
    val enabled: Boolean,
    val onRetry: () -> Unit,
    val onAction: () -> Unit
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing arguments bundle gives false, and Bundle.getBoolean also returns false for an
        // absent key.
        val isFromNavBar = entry.arguments?.getBoolean("isFromNavBar") ?: false
        // Both clicks share enabled and the LoginManager; when the user is logged out, login falls
        // back to onRetry and register to onAction.
        ComparatorPage(
            telemetry,
            navController,
            isFromNavBar = isFromNavBar,
            snackbarHostState = snackbarHostState,
            loginManager = profileHolder,
            onLoginClick = GuardedNavigationAction(enabled, profileHolder, navController, onRetry),
            onRegisterClick = GuardedAuthAction(enabled, profileHolder, navController, onAction),
            onBack = onBack,
            gamStickyAdContent = contentSlot,
        )
    }
}
