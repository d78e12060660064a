/*
 * Fetches news related to the current newsId within a category, passing an empty list as the third
 * argument. On success, campaign tracking over the returned items is awaited before
 * relatedNewsState is set. Unlike the detail load, this function publishes no loading state first.
 */
package news.detail

import app.content.CampaignTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.async.Async as Result

internal suspend fun CoroutineScope.getRelatedNewsByCategoryContinuation(viewModel: NewsDetailViewModel, category: String) {
    val related = viewModel.getRelatedNewsByCategory(viewModel.newsId, category, emptyList())
    if (related is Result.Success) {
        // Campaign tracking finishes before the loaded state is published
        async { CampaignTracker.track(getCampaignUseCase = viewModel.getCampaignUseCase, session = viewModel.session, scope = this, data = related.value) }.await()
    } else if (related is Result.Failure) {
        related.value
    } else {
        throw NoWhenBranchMatchedException()
    }
    viewModel.relatedNewsState.value = NewsDetailViewModel.UiStateRelatedNews(news = related)
}
