/*
 * Renders a news detail as a lazy list of three items: a header, an author block and a reactions
 * bar. The author block appears only when the article has an author. The reactions bar appears
 * only when the session config allows it. A screen-view analytics event for the news id is sent
 * when the composable enters composition. The coroutine scope and bottom sheet state are
 * remembered here and handed to the reactions bar together with the caller's snackbar host.
 */
package preview2

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.repository.AppError
import app.repository.VideoCategory
import app.state.Placeholder
import app.theme.MakerTheme
import blocks.ShowAuthorBlock
import campaigns.Campaign
import tracking.Destination
import news.News
import news.detail.NewsDetailHeader as HeaderDetail
import app.news.NewsCardStyle as NewsVariant
import reactions.ReactionsBar
import reactions.ReactionsViewModel
import app.async.Async as Result
import app.ui.colors.ThemeProvider

@Composable
fun PreviewNewsDetailDrawer(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    news: News,
    campaign: Result<AppError, Campaign?>,
    newsVariant: NewsVariant = NewsVariant.A,
    viewModel: ReactionsViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Keyed on Unit, so the event fires once per entry into composition, not on each
    // recomposition, and a later news value alone will not re-send it.
    LaunchedEffect(Unit) {
        val newsDetailEvent = AnalyticsEventBuilder(Destination.NEWS_SLUG)
            .build(news.id, "")

        telemetry.track(newsDetailEvent, null)
    }

    val colors = MakerTheme.LocalColorOverrides.current

    ThemeProvider(colors) {
        LazyColumn {
            item {
                // Only a Success campaign reaches the header; a Failure gives it null, the same as
                // a Success holding null.
                HeaderDetail(
                    news = news,
                    campaign = (campaign as? Result.Success)?.value,
                    variant = newsVariant,
                )
            }
            item {
                val hasAuthor = news.author.isNotEmpty()

                // An empty author string skips the block and leaves this item empty.
                if (hasAuthor){
                    ShowAuthorBlock(
                    content =  news.author
                        )
                }
            }
            item {
                val reactionsConfig = viewModel.session.config.reactionsConfig
                // The bar shows only when reactions are enabled and the config's content list
                // holds the ALL key or the NEWS key; for example, a list naming only other kinds
                // shows nothing.
                if (reactionsConfig.status) {
                    val contentTargetKind = VideoCategory.ContentTargetKind.ALL.key()
                    if ((reactionsConfig.content.contains(contentTargetKind)) || (viewModel.session.config.reactionsConfig.content.contains(VideoCategory.ContentTargetKind.NEWS.key()))) {
                        // Reactions are tied to this news id with the NEWS kind, whichever of the
                        // two keys matched above.
                        ReactionsBar(
                            reactionsViewModel = viewModel,
                            coroutineScope = coroutineScope,
                            bottomSheetState = sheetState,
                            snackbarHostState = snackbarHostState,
                            onLoginClick = onLoginClick,
                            onRegisterClick = onRegisterClick,
                            contentType = VideoCategory.ContentTargetKind.NEWS,
                            contentId = news.id,
                            telemetry = telemetry,
                            isSheetDisabled = false
                        )
                    }
                }
            }
        }
    }
}
