package preview2

import analytics.AnalyticsTracker
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.async.Async
import app.news.NewsCardStyle
import app.repository.AppError
import app.repository.VideoCategory.ContentTargetKind
import blocks.ShowAuthorBlock
import campaigns.Campaign
import kotlinx.coroutines.CoroutineScope
import news.News
import news.detail.NewsDetailHeader
import reactions.ReactionsBar
import reactions.ReactionsViewModel

/** The preview's header item: the news header of [theme], with the campaign once it loaded. */
@Composable
fun NewsDetailBodyItem(news: News, campaign: Async<AppError, Campaign?>, theme: NewsCardStyle) {
    NewsDetailHeader(news, (campaign as? Async.Success)?.value, theme)
}

/** The preview's author item: the author block, only for a non-empty author. */
@Composable
fun NewsDetailTitleItem(news: News) {
    if (news.author.isNotEmpty()) ShowAuthorBlock(content = news.author)
}

/**
 * The preview's reactions item: the reactions bar when reactions are enabled for all content or
 * for news, and a tracker is there to report them.
 */
@Composable
fun NewsDetailActionsItem(
    viewModel: ReactionsViewModel,
    news: News,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    snackbarHostState: SnackbarHostState,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    telemetry: AnalyticsTracker?,
) {
    val reactionsConfig = viewModel.session.config.reactionsConfig
    val shown = reactionsConfig.status &&
        (reactionsConfig.content.contains(ContentTargetKind.ALL.key()) || reactionsConfig.content.contains(ContentTargetKind.NEWS.key()))
    if (!shown || telemetry == null) return
    ReactionsBar(
        reactionsViewModel = viewModel,
        coroutineScope = coroutineScope,
        bottomSheetState = sheetState,
        snackbarHostState = snackbarHostState,
        onLoginClick = onLoginClick,
        onRegisterClick = onRegisterClick,
        contentType = ContentTargetKind.NEWS,
        contentId = news.id,
        telemetry = telemetry,
    )
}
