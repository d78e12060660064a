/*
 * Loads the gallery whose id comes from the saved navigation state as soon as the view model is
 * built, then, if that gallery names a campaign, loads the campaign for the session's region. Both
 * results are published as Compose state that the screen reads. Retry runs the same sequence
 * again. Campaign state is replaced only when a campaign id is present, so a retry that yields
 * none keeps the earlier campaign.
 */
package app.gallery.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import campaigns.Campaign
import app.content.model.Gallery
import app.content.model.UserSession
import app.repository.AppError
import campaign.usecase.GetCampaignUseCase
import gallery.GetGalleryDetail
import kotlinx.coroutines.launch

/**
 * ViewModel for the gallery detail screen: loads the gallery named by the "galleryId" navigation
 * argument, then the campaign (sponsors) that the gallery names.
 */
class GalleryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val session: UserSession,
    private val getGalleryDetail: GetGalleryDetail,
    private val getCampaignUseCase: GetCampaignUseCase,
) : ViewModel() {

    /**
     * A missing argument gives "", which is passed to the gallery load unchanged.
     */
    val galleryId: String = savedStateHandle["galleryId"] ?: ""
    val galleryDetailState = mutableStateOf(UiState())
    val newsStateState = mutableStateOf(UiCampaignState())

    init {
        load()
    }

    /** Loads the gallery again, after a failure. */
    fun retry() = load()

    private fun load() {
        viewModelScope.launch {
            // Setting loading also resets the data to the default Success(null) until the result
            // arrives.
            galleryDetailState.value = UiState(isLoading = true)
            val result = getGalleryDetail(galleryId)
            galleryDetailState.value = UiState(data = result)
            // This is null when the load is a Failure or carries no gallery, so no campaign is
            // requested.
            val campaignId = (result as? Async.Success)?.value?.campaign
            if (!campaignId.isNullOrEmpty()) {
                newsStateState.value = UiCampaignState(getCampaignUseCase.getCampaign(campaignId, session.region))
            }
        }
    }

    /**
     * With its defaults, the state reads as loaded with no gallery: not loading, Success(null).
     */
    data class UiState(
        val isLoading: Boolean = false,
        val data: Async<AppError, Gallery> = Async.Success(null),
    )

    data class UiCampaignState(
        val campaign: Async<AppError, Campaign> = Async.Success(null),
    )
}
