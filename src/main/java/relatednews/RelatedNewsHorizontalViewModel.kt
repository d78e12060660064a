/*
 * Loads related news for a venue in two steps and exposes the result to Compose through newsState.
 * getNews first fetches venue metadata, then requests related news using the first metadata entry.
 * It runs campaign tracking on that list and only then publishes it.
 */
package relatednews

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async as AsyncResult
import app.content.model.UserSession
import app.content.CampaignTracker
import app.news.usecase.GetRelatedNewsByCategory
import app.usecases.GetMetadatasUseCase
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import news.News

class RelatedNewsHorizontalViewModel(
    val session: UserSession,
    val getMetadatasUseCase: GetMetadatasUseCase,
    val getRelatedNews: GetRelatedNewsByCategory,
    val getCampaignUseCase: GetCampaignUseCase
) : ViewModel() {

    /**
     * A null value means there is no result yet or the metadata lookup failed. An empty list means
     * the venue has no usable metadata.
     */
    val newsState: MutableState<List<News>?> = mutableStateOf(null)

    fun getNews(id: String) {
        viewModelScope.launch {
            // Related news are looked up through the first metadata of the venue
            when (val response = getMetadatasUseCase("venue", id)) {
                is AsyncResult.Failure -> newsState.value = null
                is AsyncResult.Success -> {
                    val venue = response.value.firstOrNull()
                    // A missing first entry or an empty metadataId ends the lookup with an empty
                    // list, which the slider shows as the empty placeholder.
                    if (venue == null || venue.metadataId == "") {
                        newsState.value = emptyList()
                    } else {
                        when (val response = getRelatedNews("", "", listOf(venue))) {
                            is AsyncResult.Failure -> Unit
                            is AsyncResult.Success -> {
                                val news = response.value

                                // The tracking call is awaited before newsState is assigned, so
                                // the list is published only after tracking has finished.
                                async {
                                    CampaignTracker.track(getCampaignUseCase, session, this, news)
                                }.await()

                                newsState.value = news
                            }
                        }
                    }
                }
            }
        }
    }
}
