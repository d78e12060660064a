/*
 * Renders one grid module according to its type. The football header type goes to
 * MatchHeaderScreen, the football content type goes to matchContentScreen, and any other type
 * draws nothing. Both screens get navigation callbacks built here on the NavController. They also
 * get the shared isErrorOrEmptyModule callback, through which a module reports its Placeholder
 * state.
 */
package app.peltavio.layout

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import classification.ClassificationItem
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.domain.match.CommentsMatch
import app.domain.player.H2hMatch
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.domain.tabs.StatsMatch
import app.format.NavRoutes
import app.state.Placeholder
import app.domain.match.MatchEvents
import games.GamesFilter
import related.RelatedContentItem
import app.lineup.CompetitionState
import app.domain.match.MatchDetail
import relatedcontent.ui.RelatedContentType

/**
 * Most parameters pass straight through to the chosen screen. Colour parameters default to null,
 * and onExpandChange only reaches the header screen.
 */
@Composable
fun ShowPeltaVioModules(
    telemetry: AnalyticsTracker,
    navController: NavController,
    module: Module,
    pageConfig: PageConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    gridConfig: GridConfig,
    matchDetail: MatchDetail?,
    gamesFilter: GamesFilter?,
    config: AppConfig,
    source: String,
    initialTab: String,
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    tertiaryColor: Color? = null,
    scrollState: (Int) -> Unit,
    onSetLanguage: () -> Unit,
    onExpandChange: ((Boolean) -> Unit)? = null,
    playerPairs: Map<String, Pair<FootballBarDataStatPlayerModel?, FootballBarDataStatPlayerModel?>>?,
    classificationItems: List<ClassificationItem>?,
    relatedContent: List<RelatedContentItem>?,
    headerColor: Color?,
    textColor: Color?,
    matchEvents: MatchEvents?,
    competitionState: CompetitionState?,
    statsMatch: StatsMatch?,
    h2hMatch: H2hMatch?,
    accumulatedStats: AccumulatedStatsInfo?,
    showHeader: Boolean,
    showFooter: Boolean,
    commentsMatch: CommentsMatch?,
    pageTitle: String?,
    matchId: Long
) {
    // Read during composition, because composition locals are only reachable from composable code;
    // the lambdas below capture it for opening URLs later.
    val uriHandler = LocalUriHandler.current
    // Handles the module's empty-state button: an in-app page when one is set, otherwise the
    // button's external URL; nothing happens when the module state has no button.
    val openButtonAction: () -> Unit = {
        val emptyButton = module.moduleState?.empty?.emptyButton
        if (emptyButton != null) {
            // Any non-empty page takes precedence, so the URL is used only when page has length 0.
            if (emptyButton.page.length > 0) {
                if (navController != null) {
                    NavRoutes.navigateToPage(navController, emptyButton.page, true)
                }
            } else {
                if (navController != null) {
                    // Falls back to the button's URL, opened through the captured uriHandler.
                    NavRoutes.openExternalUrl(navController, uriHandler, emptyButton.url)
                }
            }
        }
    }

    // Dispatch on the module type constant; for types other than the two below nothing is composed
    // and isErrorOrEmptyModule is never called.
    when (module.moduleType) {
        // Header module: back pops the stack, a team tap opens that team's page, and a broadcaster
        // tap opens its link as an external URL.
        PeltaVioLayoutGridsFormatter.Companion.MODULE_FOOTBALL_HEADER -> {
            MatchHeaderScreen(
                telemetry = telemetry,
                pageConfig = pageConfig,
                module = module,
                onBack = {
                    if (navController != null) {
                        // Leaves this page by removing the top destination from the back stack.
                        navController.popBackStack()
                    }
                },
                navController = navController,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                matchDetail = matchDetail,
                filter = gamesFilter,
                config = config,
                onTeamClick = { teamId, competitionId ->
                    if (navController != null) {
                        // The team and competition ids come from the header's tap; the second
                        // argument is passed as null.
                        NavRoutes.navigateToSourceTeam(navController, null, teamId, competitionId)
                    }
                },
                onHeaderVisible = onExpandChange,
                matchEvents = matchEvents,
                onBroadcasterClick = { broadcasterLink ->
                    NavRoutes.openExternalUrl(
                        navController = navController,
                        uriHandler =  uriHandler,
                        url = broadcasterLink
                    )
                }
            )
        }

        // Login and register taps forward to the caller's callbacks, while onRbasClick gets the
        // shared no-op, so that tap does nothing here.
        PeltaVioLayoutGridsFormatter.Companion.MODULE_FOOTBALL_CONTENT -> {
            // The content screen gets the match data, colours and tab settings. Its
            // related-content taps are routed by type key.
            // The standings table of the preview tab reads the standings colours.
            app.theme.classification.ClassificationColorLocal.provide(app.theme.AppTheme.colorsOverrides, null) {
            // source is passed as tabs and scrollState as the navController argument; the real
            // NavController is used only inside the callbacks built here.
            matchContentScreen(
                telemetry = telemetry,
                onLoginClick = {
                    onLoginClick()
                },
                onRegisterClick = {
                    onRegisterClick()
                },
                onRbasClick = NoOpAction,
                showVideoDetail = { type, id ->
                    if (type == RelatedContentType.VIDEO.key) {
                        if (navController != null) {
                            // Opens the video screen with the tapped id; a type key that matches
                            // none of video, gallery or news makes the tap do nothing.
                            NavRoutes.navigateToVideo(
                                navController = navController,
                                videoId = id
                            )
                        }
                    }
                    if (type == RelatedContentType.GALLERY.key) {
                        if (navController != null) {
                            // Gallery key: the same id is used as the gallery id.
                            NavRoutes.navigateToGallery(
                                navController = navController,
                                galleryId = id
                            )
                        }
                    }
                    if (type == RelatedContentType.NEWS.key) {
                        if (navController != null) {
                            // News key: opens the article with no variant.
                            NavRoutes.navigateToNews(
                                navController = navController,
                                newsId = id,
                                variant = null
                            )
                        }
                    }
                },
                update = isErrorOrEmptyModule,
                matchDetail = matchDetail,
                config = config,
                gridConfig = gridConfig,
                tabs = source,
                initialTab = initialTab,
                colorPrimaryFormat = primaryColor,
                colorSecondaryFormat = secondaryColor,
                showPlayerDetailById = { playerId ->
                    if (navController != null) {
                        // Player taps open the default player screen, with no module config.
                        NavRoutes.navigateToPlayerDefault(
                            navController = navController,
                            playerId = playerId,
                            moduleConfig = null,
                        )
                    }
                },
                colorTertiaryFormat = tertiaryColor,
                onSetLanguage = onSetLanguage,
                players = playerPairs,
                classificationItems = classificationItems,
                relatedContentItems = relatedContent,
                matchEvents = matchEvents,
                headerColor = headerColor,
                textColor = textColor,
                commentsMatch = commentsMatch,
                pageTitle = pageTitle,
                competitionState = competitionState,
                statsMatch = statsMatch,
                h2hMatch = h2hMatch,
                accumulatedStats = accumulatedStats,
                showHeader = showHeader,
                showFooter = showFooter,
                matchId = matchId,
                navController = scrollState
            )
            }
        }

        else -> Unit
    }
}
