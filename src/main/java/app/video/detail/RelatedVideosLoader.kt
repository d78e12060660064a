/*
 * Loads items in the given category related to the current video, hands a successful list to
 * CampaignTracker, then publishes the result to the view model's related-videos state.
 */
package app.video.detail

import app.content.CampaignTracker
import app.async.Async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RelatedVideosLoader(private val viewModel: VideoDetailViewModel, private val categoryId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dataResult = viewModel.getRelatedNewsByCategory(categoryId = categoryId, contentId = viewModel.videoId, metadata = emptyList())
        when (dataResult) {
            is Async.Failure -> {
                val error = dataResult.error
            }
            is Async.Success -> {
                val videos = dataResult.data
                // Awaited, so the state is written only after tracking returns.
                scope.async {
                    CampaignTracker.track(
                        viewModel.getCampaignUseCase,
                        session = viewModel.session,
                        this,
                        videos
                    )
                }.await()
            }
        }

        // Set for both outcomes, so failures also reach the UI.
        viewModel.relatedVideosState.value = VideoDetailViewModel.UiStateRelatedVideos(videos = dataResult)
    }
}
