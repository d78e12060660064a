/*
 * Holds the preview screen's state. getNewsDetailPreview loads the news and publishes it with a
 * loading flag. If the news names a campaign, it also starts a separate campaign fetch whose
 * result lands in campaignState. Both states are Compose MutableState, so writes recompose
 * whatever reads them.
 */
package preview2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import app.news.usecase.GetNewsDetailPreviewUseCase
import app.repository.AppError
import app.async.Async
import campaigns.Campaign
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.launch
import news.News

class PreviewNewsDetailViewModel(
    private val session: UserSession,
    private val getNewsDetailPreviewUseCase: GetNewsDetailPreviewUseCase,
    private val getCampaignUseCase: GetCampaignUseCase
) : ViewModel() {

    /**
     * Success(null) means nothing has loaded yet. It is kept apart from Failure so the screen
     * draws neither content nor an error.
     */
    data class UiStateNewPreview(
        val loading: Boolean = false,
        val newPreviewInfo: Async<AppError, News?> = Async.Success(null)
    )

    data class UiCampaignState(
        val campaign: Async<AppError, Campaign?> = Async.Success(null)
    )

    private val _newsDetailState: MutableState<UiStateNewPreview> =
        mutableStateOf(UiStateNewPreview())
    val newsDetailState: MutableState<UiStateNewPreview> =
        _newsDetailState

    private val _campaignState: MutableState<UiCampaignState> =
        mutableStateOf(UiCampaignState())
    val campaignState: MutableState<UiCampaignState> =
        _campaignState

    /**
     * Must be called from a coroutine. A call first writes loading=true with newPreviewInfo reset
     * to Success(null), then suspends on the use case. It then writes loading=false with the raw
     * response, success or failure, so the spinner clears on either result.
     */
    suspend fun getNewsDetailPreview(newsId: String, hash: String) {
        _newsDetailState.value = UiStateNewPreview(loading = true)
        val response = getNewsDetailPreviewUseCase(newsId, hash)

        when (response) {
            is Async.Success -> {
                val newsFeed = response.value
                newsFeed.campaign?.let {
                    // Launched rather than awaited, so the news is published without waiting for
                    // the campaign, and campaignState changes later.
                    viewModelScope.launch {
                        getCampaign(it)
                    }
                }
            }

            is Async.Failure -> {
                val error = response.error
            }
        }
        _newsDetailState.value = UiStateNewPreview(
            loading = false,
            newPreviewInfo = response
        )
    }

    private suspend fun getCampaign(campaignId: String) {
        // Looks up the campaign for the session's region. On failure campaignState is left
        // unchanged, so the screen keeps the earlier value or the default Success(null).
        val response = getCampaignUseCase.getCampaign(campaignId, session.region)
        when (response) {
            is Async.Success -> {
                val campaign = response.value
                _campaignState.value =
                    UiCampaignState(response)
            }

            is Async.Failure -> {
                val error = response.error
            }
        }
    }
}
