/*
 * Fetches the campaign for a news id and the session's region in the view model's scope, and
 * stores a successful result in campaignState for the screen to read. A failure leaves the
 * previous campaign state unchanged.
 */
package news.detail

import androidx.lifecycle.viewModelScope
import app.async.Async
import kotlinx.coroutines.launch

fun NewsDetailViewModel.getCampaign(newsId: String) {
    viewModelScope.launch {
        val campaign = getCampaignUseCase.getCampaign(newsId, session.region)
        when (campaign) {
            is Async.Success -> {
                campaignState.value = NewsDetailViewModel.UiCampaignState(
                    campaign = campaign
                )
            }

            is Async.Failure -> {
            }
        }
    }
}
