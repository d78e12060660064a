/*
 * Holds the session and use cases that the related-videos slider calls, plus the video list it
 * renders.
 */
package app.relatedvideos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import app.content.model.Video
import app.usecases.GetMetadatasUseCase
import app.video.domain.GetRelatedVideosByCategory
import campaign.usecase.GetCampaignUseCase

class RelatedVideosHorizontalViewModel(
    val session: UserSession,
    val getMetadatasUseCase: GetMetadatasUseCase,
    val getRelatedVideos: GetRelatedVideosByCategory,
    val getCampaignUseCase: GetCampaignUseCase
) : ViewModel() {
    /**
     * Null means not yet loaded or metadata failed, and is shown as Loading; an empty list is
     * shown as Empty.
     */
    val videos: MutableState<List<Video>?> = mutableStateOf(null)
}
