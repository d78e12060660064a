/*
 * Returns destination content that renders UserPredictionsScreen. It turns the navController, the
 * login manager, the enabled flag and the two URL callbacks into the screen's click and back
 * handlers.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login.LoginManager
import predictions.ui.UserPredictionsScreen

/**
 * The handler objects are created inside the returned lambda, so they are rebuilt on each
 * composition. tryGetLoginUrl goes only to the login handler and tryGetSignUpUrl only to the
 * register handler, and both handlers also receive enabled and loginManager.
 */
internal fun UserPredictionsScreenContent(
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    telemetry: AnalyticsTracker,
    loginManager: LoginManager,
    tryGetLoginUrl: () -> Unit,
    tryGetSignUpUrl: () -> Unit,
    enabled: Boolean
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    UserPredictionsScreen(
        telemetry = telemetry,
        snackbarHostState = snackbarHostState,
        onLegalBasesClick = NavigateToPredictionAction(navController),
        onLoginClick = ConditionalNavigateAction2(enabled, loginManager, navController, tryGetLoginUrl),
        onRegisterClick = ConditionalNavigateWithArgAction(enabled, loginManager, navController, tryGetSignUpUrl),
        onBackPress = PopBackStackLambda(navController),
        onArrowClick = ExternalNavigationAction(navController)
    )
}
