/*
 * Keeps the video detail screen's state in Compose mutable states that the UI reads. On creation
 * it loads the video named by the "videoId" navigation argument and publishes that outcome. Only a
 * Success carrying a non-null video starts two further coroutines, one for the next video and one
 * for this video's campaign, and they run side by side. All work runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package app.video.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import campaignui.CampaignUiState
import campaign.usecase.GetCampaignUseCase
import app.repository.AppError
import dagger.hilt.android.lifecycle.HiltViewModel
import app.content.model.Language
import app.content.model.UserSession
import app.content.model.Video
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.async.Async as Outcome
import app.content.CampaignTracker
import app.video.domain.GetNextVideo
import app.video.domain.GetRelatedVideosByCategory
import app.video.domain.GetVideoDetail

@HiltViewModel
class VideoDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val session: UserSession,
    val getVideoDetail: GetVideoDetail,
    val getRelatedNewsByCategory: GetRelatedVideosByCategory,
    val getNextVideo: GetNextVideo,
    val getCampaignUseCase: GetCampaignUseCase,
    val language: Language,
) : ViewModel() {

    /**
     * Read once at construction from the navigation arguments; later lookups use ids taken from
     * loaded videos instead.
     */
    val videoId: String = savedStateHandle.get<String>("videoId") ?: ""

    /**
     * Starts as loading = false with Success(null), so before any result arrives the UI sees an
     * empty success, not a loading flag.
     */
    val videoState = mutableStateOf(UiStateVideo())
    val nextVideoState = mutableStateOf(UiStateVideo())
    val relatedVideosState = mutableStateOf(UiStateRelatedVideos())
    /**
     * Starts as an empty CampaignUiState.Data() and is replaced only when a campaign lookup
     * succeeds.
     */
    val campaignState = mutableStateOf<CampaignUiState>(CampaignUiState.Data())

    init {
        viewModelScope.launch {
            val result = getVideoDetail(videoId)
            // Written for failures too, so errors reach the UI inside the Outcome.
            videoState.value = UiStateVideo(video = result)
            if (result is Outcome.Success) {
                // Both calls launch their own coroutines and return at once, so the next-video and
                // campaign loads run concurrently.
                result.value?.let { video ->
                    getNextVideo(video)
                    getCampaign(video.id)
                }
            }
        }
    }

    /** Returns whether the session holds a non-empty access token, or null when there is none. */
    fun isUserLogged(): Boolean? =
        session.accountDetails?.accessToken?.isNotEmpty()

    internal fun getCampaign(videoId: String) {
        viewModelScope.launch {
            // The campaign is looked up for the current session's region.
            when (val result = getCampaignUseCase.getCampaign(videoId, session.region)) {
                is Outcome.Success -> {
                    val campaign = result.value
                    // Stores the whole Outcome, not just the campaign value.
                    campaignState.value = CampaignUiState.Data(result)
                }
                is Outcome.Failure -> {
                    val error = result.value
                }
            }
        }
    }

    /**
     * Sets loading first, then replaces the state with the result. On success the order is loading
     * = true, campaign tracking, await, then UiStateVideo(video = Success(next)) with loading back
     * to false. A failure skips tracking but still clears loading by writing the Failure.
     */
    internal fun getNextVideo(video: Video) {
        viewModelScope.launch {
            nextVideoState.value = UiStateVideo(loading = true)
            val result = getNextVideo.invoke(video.id)
            when (result) {
                is Outcome.Success -> {
                    val nextVideo = result.value
                    // Campaigns for the next video are loaded before it is published.
                    val campaign = async {
                        // this here is the async block's CoroutineScope, which is handed to the
                        // tracker.
                        CampaignTracker.track(getCampaignUseCase, session, this, listOf(nextVideo))
                    }
                    // Suspends until tracking finishes, so nextVideoState changes only afterwards;
                    // if tracking throws, the exception surfaces here and the write below does not
                    // run.
                    campaign.await()
                }
                is Outcome.Failure -> {
                    val error = result.value
                }
            }
            nextVideoState.value = UiStateVideo(video = result)
        }
    }

    /**
     * Both UI state classes default to loading = false with Success(null), so "nothing loaded yet"
     * is told apart from loaded data by the null payload, not by the flag.
     */
    data class UiStateRelatedVideos(
        val loading: Boolean = false,
        val videos: Outcome<AppError, List<Video>> = Outcome.Success(null),
    )

    data class UiStateVideo(
        val loading: Boolean = false,
        val video: Outcome<AppError, Video> = Outcome.Success(null),
    )
}
