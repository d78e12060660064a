/*
 * Loads the detail for the view model's newsId and publishes it in newsState: a loading state goes
 * out before the suspending fetch, and the wrapped result replaces it afterwards. On success the
 * web URL becomes the share link. If the detail carries a campaign, its updates are collected in
 * the background and each custom-event update posts a paywall-shown event.
 */
package news.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.async.Async as Result

internal suspend fun CoroutineScope.getNewsDetailContinuation(viewModel: NewsDetailViewModel) {
    viewModel.newsState.value = NewsDetailViewModel.NewsDetailUiState(loading = true)
    val result = viewModel.getNewsDetail(viewModel.newsId)
    if (result is Result.Success) {
        val newsDetail = result.value
        viewModel.shareLink.value = newsDetail.webUrl
        // Campaign loading runs independently of the detail state
        newsDetail.campaign?.also { campaignModel ->
            viewModel.viewModelScope.launch {
                viewModel.getCampaignUseCase(campaignModel)
                    .onEach { campaignUpdate ->
                        when (campaignUpdate) {
                            is CampaignDataContract.CampaignUpdate.CampaignUpdated -> {}
                            is CampaignDataContract.CampaignUpdate.TrackCustomEvent -> {
                                EventsForwardingManager.post(
                                    ElvisEvent.Category.ACTION,
                                    ElvisEvent.Label.PAYWALL_SHOWN,
                                    ElvisEvent.Action.PAYWALL_SHOWN,
                                    linkedMapOf(),
                                )
                            }
                        }
                    }
                    .launchIn(viewModel.scope)
            }
        }
    } else if (result is Result.Failure) {
        result.value
    } else {
        throw NoWhenBranchMatchedException()
    }
    // Success and Failure are both wrapped into the state, so the UI receives the error as well as
    // the data.
    viewModel.newsState.value = NewsDetailViewModel.NewsDetailUiState(news = result)
}
