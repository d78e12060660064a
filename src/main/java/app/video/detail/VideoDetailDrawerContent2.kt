/*
 * Builds the body lambda for the video detail drawer. Given the host's PaddingValues, it opens a
 * reactions bottom sheet keyed to this video's id under the VIDEOS target kind and puts the detail
 * view inside it, forwarding every other argument unchanged so the sheet and ShowVideo share one
 * sheet state and one reactions view model.
 */
package app.video.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.AnalyticsTracker
import app.repository.VideoCategory.ContentTargetKind
import app.videolist.VideoListCardGroup
import reactions.ReactionsModalBottomSheet
import reactions.ReactionsViewModel
import campaigns.Campaign
import app.content.model.Video
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the video detail drawer: the detail content wrapped in the videos bottom sheet layout.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun videoDetailDrawerContent(
    bottomSheetContentState: ReactionsViewModel,
    sheetState: ModalBottomSheetState,
    video: Video,
    campaign: Campaign?,
    viewModel: VideoDetailViewModel,
    videoVariant: VideoListCardGroup,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onVideoClick: (Video) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    telemetry: AnalyticsTracker,
): @Composable (PaddingValues) -> Unit = {
    ReactionsModalBottomSheet(
        bottomSheetContentState,
        sheetState,
        ContentTargetKind.VIDEOS,
        video.id,
    ) {
        // Modifier.padding(it) pads the detail view with the PaddingValues in scope; passing the
        // same sheetState and bottomSheetContentState that configure the enclosing sheet keeps
        // ShowVideo and the sheet working on one state.
        ShowVideo(
            Modifier.padding(it),
            video,
            campaign,
            viewModel,
            videoVariant,
            bottomSheetContentState,
            coroutineScope,
            sheetState,
            snackbarHostState,
            onVideoClick,
            onLoginClick,
            onRegisterClick,
            telemetry,
        )
    }
}
