/*
 * Renders a news item's detail inside a reactions bottom sheet, or an error view with a retry
 * action when the news failed to load. The coroutine scope and sheet state made at the top are
 * handed to both the sheet and the reactions bar, so both act on one sheet. In the sheet, a
 * scrolling column stacks the header, an optional subtitle, an optional reactions bar, the content
 * blocks, next news and related news under theme color overrides. Effects record the slug in
 * analytics and ask the view model to load detail data. A transparent overlay and an
 * exclusive-content warning are added depending on reaction and login state.
 */
package news.detail

import app.news.NewsCardStyle as NewsVariant
import app.ui.colors.ThemeProvider
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import tracking.Destination as AnalyticsLevel
import blocks.ContentBlocks
import app.blocks.NewsSubtitle
import campaigns.Campaign
import app.content.displayExclusiveContentWarning
import app.repository.AppError
import app.repository.VideoCategory.ContentTargetKind
import app.async.Async as Result
import app.state.Placeholder
import app.theme.MakerTheme
import app.ui.components.ProgressBarFullScreen
import ui.error.ErrorView
import news.News
import reactions.ReactionsBar
import reactions.ReactionsModalBottomSheet
import reactions.ReactionsViewModel
import app.theme.AppTheme as Theme

/**
 * Detalhe da notícia dentro da folha de reações, ou a tela de erro quando a notícia falha.
 */
@Composable
fun NewsDetailDrawer(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    showProgressBar: Boolean = false,
    news: Result<AppError, News>,
    campaign: Result<AppError, Campaign>,
    newsVariant: NewsVariant,
    viewModel: NewsDetailViewModel,
    reactionsViewModel: ReactionsViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onNewsClick: (News) -> Unit,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit,
    modifier: Modifier
) {
    // The reactions bar gets this scope together with the sheet state below, so it works on the
    // same sheet the modal owns.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, so only the detail content shows until something expands it.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // The progress bar is drawn in addition to the branch below, not in place of it, so it can
    // overlap either the detail or the error view.
    if (showProgressBar) ProgressBarFullScreen()
    // Only success and failure draw anything here, so any other state of news leaves just the
    // optional progress bar.
    when (news) {
        is Result.Success -> {
            // A success that carries a null value draws nothing at all.
            news.value?.let { newsItem ->
                ReactionsModalBottomSheet(
                    reactionsViewModel = reactionsViewModel,
                    bottomSheetState = sheetState,
                    contentType = ContentTargetKind.NEWS,
                    contentId = newsItem.id,
                    content = {
                        // Analytics: rastreia o slug da notícia
                        LaunchedEffect(Unit) {
                            // Because it is keyed on Unit, this event is sent once each time the
                            // sheet content enters composition. It is not sent again on
                            // recomposition, or when newsItem changes while the content stays
                            // composed.
                            telemetry.track(
                                AnalyticsEventBuilder(AnalyticsLevel.NEWS_SLUG).withId(newsItem.id, ""),
                                null
                            )
                        }
                        Column(modifier = modifier.verticalScroll(rememberScrollState())) {
                            ThemeProvider(Theme.colorsOverrides) {
                                // A campaign that has not loaded successfully reaches the header
                                // as null.
                                NewsDetailHeader(newsItem, (campaign as? Result.Success)?.value, newsVariant)

                                // An empty subtitle skips the subtitle block entirely.
                                if (newsItem.subTitle.isNotEmpty()) {
                                    NewsSubtitle(newsItem.subTitle)
                                }

                                // Blocos de reações
                                val reactionsConfig = reactionsViewModel.session.config.reactionsConfig
                                // The bar shows only when status is true and the content keys
                                // include the all key or the news key. For example, status true
                                // with only the news key shows the bar, while status false hides
                                // it whatever the list holds.
                                if (reactionsConfig.status &&
                                    (reactionsConfig.content.contains(ContentTargetKind.ALL.key()) || reactionsConfig.content.contains(
                                        ContentTargetKind.NEWS.key()
                                    ))
                                ) {
                                    ReactionsBar(
                                        reactionsViewModel = reactionsViewModel,
                                        coroutineScope = coroutineScope,
                                        bottomSheetState = sheetState,
                                        snackbarHostState = snackbarHostState,
                                        onLoginClick = onLoginClick,
                                        onRegisterClick = onRegisterClick,
                                        contentType = ContentTargetKind.NEWS,
                                        contentId = newsItem.id,
                                        telemetry = telemetry
                                    )
                                }

                                ContentBlocks(
                                    news = newsItem,
                                    snackbarHostState = snackbarHostState,
                                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                                    onClickToGalleryDetail = onClickToGalleryDetail,
                                    onClickToVideoDetail = onClickToVideoDetail
                                )
                                // Carrega os dados do conteúdo principal
                                LaunchedEffect(Unit) {
                                    // Keyed on Unit, the load request goes out once per entry into
                                    // composition. The sections below read view model state
                                    // directly and do not wait for this call to finish.
                                    viewModel.loadNewsDetail(newsItem)
                                }

                                // Próximo conteúdo
                                NextNews(
                                    nextNewsState = viewModel.nextNewsState.value.news,
                                    isCompact = viewModel.isUserLoggedIn(),
                                    onNewsClick = onNewsClick,
                                    newsVariant = newsVariant
                                )

                                // Notícias relacionadas
                                RelatedNews(
                                    viewModel = viewModel,
                                    news = newsItem,
                                    newsVariant = newsVariant,
                                    onNewsClick = onNewsClick
                                )
                            }
                        }
                        LaunchedEffect(reactionsViewModel.isReactionPressed) {
                            // The effect restarts whenever isReactionPressed changes, and changing
                            // the key cancels a run that is still pending for the old value.
                            hideDrawerAfterDelay(reactionsViewModel)
                        }
                        // Sobreposição transparente enquanto as reações estão visíveis
                        if (reactionsViewModel.isReactionPressed) {
                            // This full-size transparent surface exists only while a reaction is
                            // pressed, and its content is built from reactionsViewModel.
                            Surface(
                                modifier = Modifier.fillMaxSize(),
                                color = Color.Transparent,
                                content = DrawerContentLambda(reactionsViewModel)
                            )
                        }
                        // Conteúdo exclusivo exige sessão iniciada
                        if (newsItem.exclusiveContent && !viewModel.isUserLoggedIn()) {
                            // The detail content is composed either way; this warning is added
                            // only for exclusive news when the view model reports that no user is
                            // logged in.
                            displayExclusiveContentWarning(
                                viewModel.session.config,
                                onLoginClick,
                                onRegisterClick,
                                telemetry
                            )
                        }
                    }
                )
            }
        }

        is Result.Failure -> {
            // Retry only asks the view model to reload, and this screen changes only when a new
            // result arrives through the news parameter.
            ErrorView(news.error) {
                viewModel.retryNewsDetail()
            }
        }
    }
}
