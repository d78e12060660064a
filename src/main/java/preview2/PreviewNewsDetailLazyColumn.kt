/*
 * Builds the rows of the news preview detail list in a fixed order: body with campaign, title,
 * reaction actions, then content blocks. The class is itself a LazyListScope.() -> Unit, so an
 * instance can be passed straight to a lazy list as its content. Its constructor carries every
 * value and callback the rows need.
 */
package preview2

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import app.repository.AppError
import app.state.Placeholder
import app.async.Async
import campaigns.Campaign
import blocks.ContentBlocks
import kotlinx.coroutines.CoroutineScope
import news.News
import app.news.NewsCardStyle as NewsVariant
import reactions.ReactionsViewModel

class PreviewNewsDetailLazyColumn(
    private val newsDetail: News,
    private val campaignState: Async<AppError, Campaign?>,
    private val contentRenderer: NewsVariant,
    private val sessionInfo: ReactionsViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState,
    private val snackbarHostState: SnackbarHostState,
    private val onLoginClick: () -> Unit,
    private val onRegisterClick: () -> Unit,
    private val telemetry: AnalyticsTracker?,
    private val onErrorOrEmptyModule: (type: Placeholder) -> Unit,
    private val onNewsLinkClick: (url: String) -> Unit,
    private val onNewsShareClick: (sharedUrl: String) -> Unit
) :
    Function1<LazyListScope, Unit> {

    /**
     * Each call adds the same four items. The string keys tie each row's state to that row across
     * recompositions. They must stay unique within the list, because Compose throws on duplicate
     * keys.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item(key = "HeaderNewsDetail") {
                NewsDetailBodyItem(
                    news = newsDetail,
                    campaign = campaignState,
                    theme = contentRenderer
                )
            }
            item(key = "AuthorNewsDetail") {
                NewsDetailTitleItem(
                    news = newsDetail
                )
            }

            // Only this row gets the view model, sheet state and coroutine scope, so the login,
            // register and telemetry hooks live here and not in the body or title rows.
            item(key = "ReactionsNewsDetail") {
                NewsDetailActionsItem(
                    viewModel = sessionInfo,
                    news = newsDetail,
                    coroutineScope = coroutineScope,
                    sheetState = modalSheetState,
                    snackbarHostState = snackbarHostState,
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick,
                    telemetry = telemetry
                )
            }

            // Gets the placeholder callback so empty or failed content modules can report upward.
            // It also gets link and share handlers for taps inside blocks.
            item(key = "contentBlocksNewsDetail") {
                ContentBlocks(
                    newsDetail,
                    snackbarHostState,
                    onErrorOrEmptyModule,
                    onNewsLinkClick,
                    onNewsShareClick
                )
            }
        }
    }
}
