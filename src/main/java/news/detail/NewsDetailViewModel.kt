package news.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import app.repository.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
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
    internal val getNewsDetail: GetNewsDetail,
    internal val getRelatedNewsByCategory: GetRelatedNewsByCategory,
    internal val getNextNews: GetNextNews,
    internal val getCampaignUseCase: GetCampaignUseCase,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Missing navigation arguments become empty strings, so the detail request then runs with an
     * empty id.
     */
    val newsId: String = savedStateHandle["newsId"] ?: ""
    val variant: String = savedStateHandle["variant"] ?: ""
    /** Where the campaign updates of the loaded news are collected: the view model's life, on [dispatcher]. */
    internal val scope: CoroutineScope = viewModelScope + dispatcher

    internal val newsState = mutableStateOf(NewsDetailUiState())
    internal val campaignState = mutableStateOf(UiCampaignState())

    internal val nextNewsState = mutableStateOf(NewsDetailUiState())
    internal val relatedNewsState = mutableStateOf(UiStateRelatedNews())

    internal val shareLink = mutableStateOf("")

    /** True when the session holds a user with a non-empty token. */
    fun isUserLoggedIn(): Boolean = session.user?.token?.isNotEmpty() == true

    /**
     * The campaign load starts only after the detail result arrives, in its own coroutine.
     */
    fun getNewsDetail() {
        viewModelScope.launch {
            getNewsDetailContinuation(this@NewsDetailViewModel)
            getCampaign(newsId)
        }
    }

    /** Loads the detail again, as the error view's retry asks. */
    fun retryNewsDetail() = getNewsDetail()

    /** Loads the news that follows [news], once its detail is shown. */
    fun loadNewsDetail(news: News) {
        viewModelScope.launch { getNextNewsContinuation(news, this@NewsDetailViewModel) }
    }

    /**
     * The default Success(null) means an untouched state never reads as a failure.
     */
    data class UiCampaignState(
        val campaign: Async<AppError, Campaign> = Async.Success(null)
    )

    data class NewsDetailUiState(
        val loading: Boolean = false,
        val news: Async<AppError, News> = Async.Success(null)
    )

    data class UiStateRelatedNews(
        val loading: Boolean = false,
        val news: Async<AppError, List<News>> = Async.Success(null)
    )
}
