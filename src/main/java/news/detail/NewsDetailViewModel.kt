package news.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import app.repository.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import campaign.usecase.GetCampaignUseCase
import news.News
import campaigns.Campaign
import app.news.usecase.GetNewsDetail
import app.news.usecase.GetRelatedNewsByCategory
import app.news.usecase.GetNextNews
import app.async.Async

/**
 * ViewModel for the news detail screen.
 */
class NewsDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val session: UserSession,
    private val getNewsDetail: GetNewsDetail,
    private val getRelatedNewsByCategory: GetRelatedNewsByCategory,
    private val getNextNews: GetNextNews,
    internal val getCampaignUseCase: GetCampaignUseCase,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Missing navigation arguments become empty strings, so the detail request then runs with an
     * empty id.
     */
    val newsId: String = savedStateHandle["newsId"] ?: ""
    val variant: String = savedStateHandle["variant"] ?: ""
    internal val newsState = mutableStateOf(UiState())
    internal val campaignState = mutableStateOf(UiCampaignState())

    internal val nextNewsState = mutableStateOf(UiState())
    internal val relatedNewsState = mutableStateOf(UiStateRelatedNews())

    internal val shareLink = mutableStateOf("")

    /** True when the session holds a user with a non-empty token. */
    fun isUserLoggedIn(): Boolean = session.user?.token?.isNotEmpty() == true

    /**
     * The campaign load starts only after the detail result arrives, in its own coroutine.
     */
    fun getNewsDetail() {
        viewModelScope.launch {
            newsState.value = UiState(loading = true)
            // A fresh UiState resets loading to false whatever the result.
            newsState.value = UiState(news = getNewsDetail(newsId))
            getCampaign(newsId)
        }
    }

    /**
     * The default Success(null) means an untouched state never reads as a failure.
     */
    data class UiCampaignState(
        val campaign: Async<AppError, Campaign> = Async.Success(null)
    )

    data class UiState(
        val loading: Boolean = false,
        val news: Async<AppError, News> = Async.Success(null)
    )

    data class UiStateRelatedNews(
        val loading: Boolean = false,
        val news: Async<AppError, List<News>> = Async.Success(null)
    )
}
