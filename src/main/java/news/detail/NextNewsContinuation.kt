package news.detail

import app.content.CampaignTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import news.News
import app.async.Async as Result

internal suspend fun CoroutineScope.getNextNewsContinuation(news: News, viewModel: NewsDetailViewModel) {
    viewModel.nextNewsState.value = NewsDetailViewModel.NewsDetailUiState(loading = true)
    // The current item's id is the key for fetching the item that follows it.
    val next = viewModel.getNextNews(news.id)
    if (next is Result.Success) {
        // Campaign tracking finishes before the loaded state is published
        async { CampaignTracker.track(getCampaignUseCase = viewModel.getCampaignUseCase, session = viewModel.session, scope = this, data = listOf(next.value)) }.await()
    } else if (next is Result.Failure) {
        next.value
    } else {
        throw NoWhenBranchMatchedException()
    }
    // Published on failure too, replacing the loading state set above.
    viewModel.nextNewsState.value = NewsDetailViewModel.NewsDetailUiState(news = next)
}
