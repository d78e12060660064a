/*
 * Entry composable for the video detail route, which takes a VideoDetailViewModel from Hilt unless
 * the caller supplies one.
 */
package app.video.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.Video
import analytics.AnalyticsTracker
import app.videolist.VideoListCardGroup

@Composable
fun VideoDetailScreen(
    telemetry: AnalyticsTracker,
    viewModel: VideoDetailViewModel = hiltViewModel(),
    videoVariant: VideoListCardGroup,
    snackbarHostState: SnackbarHostState,
    onVideoClick: (Video) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onBackPress: () -> Unit,
) {
    // Arguments after snackbarHostState are named, so their order here need not match
    // VideoDetailDrawer's; onBackPress becomes onBack, and onVideoClick is wrapped so the caller's
    // handler gets the same video.
    VideoDetailDrawer(
        telemetry,
        viewModel,
        videoVariant,
        snackbarHostState,
        onBack = onBackPress,
        onLoginClick = onLoginClick,
        onRegisterClick = onRegisterClick,
        onVideoClick = { video -> onVideoClick(video) },
    )
}
