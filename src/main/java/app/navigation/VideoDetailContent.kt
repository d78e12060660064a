package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.login.LoginManager
import app.video.detail.VideoDetailScreen
import app.videolist.VideoListCardGroup

/**
 * The video detail destination: the video comes from the route's videoId (read by the view
 * model), related videos open the same route, and login/registration go through the login flow
 * when it is enabled.
 */
@Composable
fun VideoDetailContent(
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    telemetry: AnalyticsTracker,
    loginManager: LoginManager,
    tryLogin: () -> Unit,
    tryRegister: () -> Unit,
) {
    VideoDetailScreen(
        telemetry = telemetry,
        // No card key reaches this route, so the related videos use the default group.
        videoVariant = VideoListCardGroup.A,
        snackbarHostState = snackbarHostState,
        onVideoClick = VideoClickHandler(navController),
        onLoginClick = OpenDetailOrFallback(loginManager, navController, tryLogin),
        onRegisterClick = OpenDetailOrFallback(loginManager, navController, tryRegister),
        onBackPress = PopBackStackLambda(navController),
    )
}
