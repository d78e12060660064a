/*
 * Marks the video state as loading, fetches the current video's details, starts a campaign fetch
 * if they name one, and publishes the success or failure result.
 */
package app.video.detail

import androidx.lifecycle.viewModelScope
import app.async.Async
import kotlinx.coroutines.launch

class VideoDetailLoader(private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.videoState.value = VideoDetailViewModel.UiStateVideo(loading = true)
        val detailsResult = viewModel.getVideoDetail(viewModel.videoId)
        when (detailsResult) {
            is Async.Failure -> {
                val error = detailsResult.error
            }
            is Async.Success -> {
                detailsResult.data.campaign?.let {
                    // Launched without waiting, so the state below is set before the campaign
                    // fetch finishes.
                    viewModel.viewModelScope.launch { viewModel.getCampaign(it) }
                }
            }
        }

        viewModel.videoState.value = VideoDetailViewModel.UiStateVideo(video = detailsResult)
    }
}
