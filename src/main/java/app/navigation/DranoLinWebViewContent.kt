/*
 * Supplies the web view screen with the tracker, snackbar host and nav controller held at
 * construction.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import dranolin.webview.DranoLinWebViewScreen

/** Composable content of the DranoLinWebView destination. */
class DranoLinWebViewContent(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController,
    private val telemetry: AnalyticsTracker
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Back is handled here by popping navController, so leaving the screen returns to whatever
        // destination lies beneath it on that stack.
        DranoLinWebViewScreen(telemetry, snackbarHostState, navController,
            onBack = { navController.popBackStack() })
    }
}
