package app.maker.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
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
    // The view model comes from Hilt and result handling is a no-op. Both navigation actions share the
    // same login manager and controller.
    PreviewNewsDetailScreen(
        hiltViewModel(),
        analytics,
        snackbarHostState,
        title,
        subtitle,
        NoOpResultHandler,
        NavigateIfEnabledAction(loginManager, navController),
        NavigateIfEnabledWithFlagAction(loginManager, navController)

    )
}
