package app.navigation

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import app.login.druid.loginScreen

/**
 * Sports Alliance sign-in is always disabled here. showBanner both shows the banner and gates the
 * consent call on dismiss, and flag becomes that call's forceShow. Dismiss always ends at
 * onboarding.
 */
fun LoginScreenRoute(
    snackbarHostState: SnackbarHostState,
    viewModel: AnalyticsTracker,
    navController: NavHostController,
    showBanner: Boolean,
    state: LoginManager,
    flag: Boolean,
    context: Context,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    loginScreen(
        snackbarHostState = snackbarHostState,
        enableDranoLin = false,
        trackingManager = viewModel,
        navController = navController,
        navigateUp = MoreBackNavigationAction(state, navController),
        navigateBack = ConsentDismissAction(showBanner, flag, context, navController),
        onPrimaryAction = BackOrExitAction(state, navController),
        showBanner = showBanner,
    )
}
