package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.gallery.detail.GalleryDetailScreen
import app.login.LoginManager

/**
 * onAction reaches the login button through OpenDetailOrFallback. onSecondaryAction is only
 * submit's fallback, used when the action is enabled and no splash is required. Up pops one entry.
 */
fun GalleryDetailRoute(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    loginManager: LoginManager,
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GalleryDetailScreen(
        telemetry = telemetry,
        snackbarHostState = snackbarHostState,
        onBackPress = { navController.popBackStack() },
        onLoginClick = OpenDetailOrFallback(loginManager, navController, onAction),
        onRegisterClick = SubmitPrimaryAction(loginManager, navController, onSecondaryAction),
    )
}
