/*
 * Builds the consents profile destination from its back stack arguments. It starts a telemetry
 * effect once and wires the screen's callbacks to navigation actions.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.consents.ConsentsProfileScreenDruid
import app.login.LoginManager

internal class ConsentsDruidScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
    private val onAction: () -> Unit
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle and a missing key both yield false, so a route without these
        // flags shows no loading dialog and no first-loading state.
        val isFirstApp = backStackEntry.arguments?.getBoolean("isFirstApp") ?: false
        val adIdChangedEnabled = backStackEntry.arguments?.getBoolean("adIdChangedEnabled") ?: false
        // Keyed on Unit, the effect starts once when the destination enters composition and is not
        // restarted by recomposition. It is cancelled when the destination leaves.
        LaunchedEffect(Unit, AddConsentsDruidCoroutine(telemetry))
        // isFirstApp drives both the loading dialog and NavigateToMoreAction. Edit profile goes
        // through OpenSettingsOrInvoke: with the login manager available, a logged-in user calls
        // navigateToSplash(navController, false, true) and a logged-out user runs onAction.
        ConsentsProfileScreenDruid(
            snackbarHostState = snackbarState,
            showLoadingDialog = isFirstApp,
            firstLoading = adIdChangedEnabled,
            onBack = NavigateUpAction2(navController),
            onClickToHome = NavigateToMoreAction(isFirstApp, navController),
            onClickToEditProfile = OpenSettingsOrInvoke(loginManager, navController, onAction)
        )
    }
}
