/*
 * Renders one rugby match-center module, chosen by its module type. The header gets the match plus
 * callbacks that turn team and stadium taps into NavController navigation. The content screen gets
 * stats, head-to-head data, events, lineup and the refresh time, and it routes related-content and
 * player taps to navigation. Most parameters are passed straight through, and modules of any other
 * type produce no UI.
 */
package app.rugby.peltavio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.async.Async
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.format.navigateToGallery
import app.format.navigateToLayout
import app.format.navigateToNews
import app.format.navigateToPage
import app.format.navigateToPlayerDetail
import app.format.navigateToTeamCompetition
import app.format.navigateToVideo
import app.format.openExternalUrl
import app.repository.AppError
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchStatsMap
import app.rugby.stats.RugbyPageType
import analytics.AnalyticsTracker
import relatedcontent.ui.RelatedContentType
import rugby.RugbyEventList
import rugby.RugbyEventsMatch
import rugby.RugbyLineup
import rugby.RugbyMatch
import rugby.peltavio.header.RugbyPeltaVioHeaderScreen
import app.state.Placeholder
import ui.peltavio.PeltaVioContentScreen

/**
 * Called once per module in a grid; the same match, stats and events data is passed whichever
 * module type is being drawn, and each branch takes only what its screen needs.
 */
@Composable
fun showPeltaVioModules(
    telemetry: AnalyticsTracker,
    navController: NavController,
    module: Module,
    pageConfig: PageConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    gridConfig: GridConfig,
    match: RugbyMatch?,
    statsMap: RugbyMatchStatsMap?,
    playerBarStats: Map<String, Pair<RugbyBarDataStatPlayerModel, RugbyBarDataStatPlayerModel>>?,
    headToHead: RugbyGeneralHeadToHeadModel?,
    config: AppConfig,
    source: String,
    initialTab: String,
    colorsTeams: Pair<String, String?>,
    color: Color? = null,
    onSetLanguage: () -> Unit,
    scrollState: (Int) -> Unit,
    onBooleanChange: ((Boolean) -> Unit)? = null,
    result: Async<AppError, RugbyEventsMatch>? = null,
    events: RugbyEventList?,
    lineup: RugbyLineup?,
    timeMillis: Long
) {
    // The URI handler is read from the composition here, since CompositionLocals can only be read
    // during composition and not inside the plain click function below.
    val uriHandler = LocalUriHandler.current

    // Opens the empty state's button target: an internal page if set, otherwise its external URL
    fun onEmptyButtonClick() {
        // The safe-call chain makes a missing moduleState, empty state or button a no-op; an empty
        // page string falls through to the run branch and opens the URL instead.
        module.moduleState?.empty?.emptyButton?.let { emptyButton ->
            emptyButton.takeIf { it.page.isNotEmpty() }?.let {
                navController.navigateToPage(it.page, true)
            } ?: run {
                navController.openExternalUrl(uriHandler, emptyButton.url)
            }
        }
    }

    // Any module type other than the two rugby match-center types falls to the else branch and
    // renders nothing.
    when (module.moduleType) {
        ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER -> {
            // With a null match the header is skipped and nothing is drawn. The team click ignores
            // its second argument and opens the team competition layout, while a null stadium id
            // becomes an empty item id before the venue layout is opened.
            if (match != null) RugbyPeltaVioHeaderScreen(
                match = match,
                telemetry = telemetry,
                pageConfig = pageConfig,
                module = module,
                onBack = { navController.popBackStack() },
                controller = navController,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                config = config,
                onTeamClick = { teamId, _ ->
                    navController.navigateToTeamCompetition(
                        layoutType = RugbyPageType.RUGBY_COMPETITION_TEAM.type,
                        teamId = teamId,
                    )
                },
                onStadiumClick = { stadiumId ->
                    navController.navigateToLayout(
                        layoutName = RugbyPageType.VENUE.type,
                        itemId = stadiumId.orEmpty(),
                        isFromNavBar = false
                    )
                },
                onTicketingVisibleChange = onBooleanChange,
                matchResult = result
            )
        }

        // The content screen is shown even when match is null. A null second team colour is passed
        // as an empty string. A related-content type is compared against the VIDEO, GALLERY and
        // NEWS keys, and any other key triggers no navigation. News opens with an empty second
        // argument, and the competitions click does nothing.
        ModuleType.MODULE_RUGBY_MATCH_CENTER_CONTENT -> PeltaVioContentScreen(
            telemetry = telemetry,
            onLoginClick = { onLoginClick() },
            onRegisterClick = { onRegisterClick() },
            onAllCompetitionsClick = {},
            onClickRelatedContent = { type, id ->
                if (type == RelatedContentType.VIDEO.key) navController.navigateToVideo(id)
                if (type == RelatedContentType.GALLERY.key) navController.navigateToGallery(id)
                if (type == RelatedContentType.NEWS.key) navController.navigateToNews(id, "")
            },
            isErrorOrEmptyModule = isErrorOrEmptyModule,
            match = match,
            matchStatsMap = statsMap,
            playerBarData = playerBarStats,
            headToHead = headToHead,
            config = config,
            gridConfig = gridConfig,
            source = source,
            initialTab = initialTab,
            colorsTeams = colorsTeams.first to colorsTeams.second.orEmpty(),
            onPlayerClick = { navController.navigateToPlayerDetail(it) },
            color = color,
            onSetLanguage = onSetLanguage,
            scrollState = scrollState,
            eventsResult = result,
            events = events,
            lineup = lineup,
            lastUpdated = timeMillis
        )

        else -> Unit
    }
}
