package app.navigation

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginManager
import app.login.druid.LoginScreenDruid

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
    LoginScreenDruid(
        snackbarHostState = snackbarHostState,
        isSignUp = false,
        telemetry = viewModel,
        navController = navController,
        onClose = MoreBackNavigationAction(state, navController),
        onEditProfile = ConsentDismissAction(showBanner, flag, context, navController),
        onLoginComplete = BackOrExitAction(state, navController),
        isLoggedIn = state.isLoggedIn,
    )
}
