package app.maker.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.login.LoginManager
import preview2.PreviewNewsDetailScreen

@Composable
fun InitMakerAppContent2(
    analytics: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    title: String,
    subtitle: String,
    loginManager: LoginManager,
    navController: NavHostController,
) {
    // The first argument is null and result handling is a no-op. Both navigation actions share the
    // same login manager and controller.
    PreviewNewsDetailScreen(
        null,
        analytics,
        snackbarHostState,
        title,
        subtitle,
        NoOpResultHandler.instance,
        NavigateIfEnabledAction(loginManager, navController),
        NavigateIfEnabledWithFlagAction(loginManager, navController)

    )
}
