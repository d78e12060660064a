/*
 * Adapts the match page's football module arguments to ShowPeltaVioModules, renaming each one and
 * passing it on. The placeholder callback is bound to the module's id, and the match id is parsed
 * to a number.
 */
package app.peltavio.layout

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.domain.match.CommentsMatch
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents
import app.domain.player.H2hMatch
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.domain.tabs.StatsMatch
import app.lineup.CompetitionState
import app.state.Placeholder
import classification.ClassificationItem
import related.RelatedContentItem

/**
 * A football module of the match page, in the names the page's content passes its view model's
 * states under: each state goes to the module parameter of its type. The third colour is the
 * accent colour, the header shows for clubs and the footer for signed-in users.
 */
@Composable
internal fun showPeltaVioModules(
    tracker: AnalyticsTracker,
    navController: NavController,
    item: Module,
    config: PageConfig,
    onModuleDataLoaded: (String, Placeholder) -> Unit,
    onCtaClick: () -> Unit,
    onBack: () -> Unit,
    moduleConfig: GridConfig,
    match: MatchDetail?,
    isLiveGame: Boolean,
    session: AppConfig,
    gameCodeWS: String,
    tabIndex: String,
    primaryColor: Color?,
    secondaryColor: Color?,
    primaryTextColor: Color?,
    secondaryTextColor: Color?,
    accentColor: Color?,
    onScrollToTop: () -> Unit,
    onConfigRequest: () -> Unit,
    stageTeamsMap: AccumulatedStatsInfo?,
    availableLayouts: List<RelatedContentItem>?,
    h2h: List<ClassificationItem>?,
    stageSeasonInfo: MatchEvents?,
    selectedTeamId: String?,
    competitionState: Map<String, Pair<FootballBarDataStatPlayerModel?, FootballBarDataStatPlayerModel?>>?,
    layoutState: CommentsMatch?,
    eventsDataResponse: H2hMatch?,
    statsDataResponse: StatsMatch?,
    playersGamesFilter: CompetitionState?,
    isClub: Boolean,
    hasLoginAccount: Boolean,
    bgColor: Color,
    onPendingRefreshChange: (Boolean) -> Unit,
) {
    // onCtaClick serves both the login and the register button, and gamesFilter is always null
    // here. scrollState is a lambda that calls onScrollToTop, and onPendingRefreshChange receives
    // the module's expand changes. The text colours become headerColor (primaryTextColor) and
    // textColor (secondaryTextColor), and the page title comes from config.name. session, the
    // AppConfig, goes in as config, and gameCodeWS goes in as source. matchId is 0L when the match
    // is missing or its id is not numeric, so an id of "4512" gives 4512L and "abc" gives 0L.
    ShowPeltaVioModules(
        telemetry = tracker,
        navController = navController,
        module = item,
        pageConfig = config,
        isErrorOrEmptyModule = { onModuleDataLoaded(item.moduleId, it) },
        onLoginClick = onCtaClick,
        onRegisterClick = onCtaClick,
        gridConfig = moduleConfig,
        matchDetail = match,
        gamesFilter = null,
        config = session,
        source = gameCodeWS,
        initialTab = tabIndex,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = accentColor,
        scrollState = { onScrollToTop() },
        onSetLanguage = onConfigRequest,
        onExpandChange = onPendingRefreshChange,
        playerPairs = competitionState,
        classificationItems = h2h,
        relatedContent = availableLayouts,
        headerColor = primaryTextColor,
        textColor = secondaryTextColor,
        matchEvents = stageSeasonInfo,
        competitionState = playersGamesFilter,
        statsMatch = statsDataResponse,
        h2hMatch = eventsDataResponse,
        accumulatedStats = stageTeamsMap,
        showHeader = isClub,
        showFooter = hasLoginAccount,
        commentsMatch = layoutState,
        pageTitle = config.name,
        matchId = match?.id?.toLongOrNull() ?: 0L,
    )
}
