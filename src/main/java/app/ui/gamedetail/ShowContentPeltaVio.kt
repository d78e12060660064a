/*
 * Routes the match detail content to one of three composables by the status held in
 * match.details.name, checked in order: unset or unknown, then live, then post. Each branch takes
 * its tab list from an EventListType and turns it into entries with EventListBuilder.buildEntries.
 * It then resolves the starting tab from initialTab and hands the entries, the caller's data and
 * the callbacks to that screen. The live and post branches append a media tab when
 * config.activeWSC is on and scoreScreen is false; the preview branch never does.
 */
package app.ui.gamedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.content.model.CategoryModel
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.tabs.AccumulatedStatsInfo
import classification.ClassificationItem
import app.domain.match.CommentsMatch
import app.lineup.CompetitionState
import app.domain.player.H2hMatch
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents
import related.RelatedContentItem
import app.domain.tabs.StatsMatch
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.live.EventListBuilder
import app.live.EventListType
import app.ui.live.LiveScreen
import app.postscreen.postScreen
import preview.previewScreen

/**
 * Chooses the preview, live or post screen from match.details.name and passes the shared data
 * and callbacks through. Several arguments, such as source, statusApi, commentsMatch, matchEvents
 * and currentTimeMillis, reach only the live and post screens.
 */
@Composable
fun ShowContentPeltaVio(
    match: MatchDetail,
    source: String,
    initialTab: String,
    gridConfig: GridConfig,
    config: AppConfig,
    team1Color: Color? = null,
    team2Color: Color? = null,
    textColor: Color? = null,
    scoreScreen: Boolean,
    playerStatsMap: Map<String, Pair<FootballBarDataStatPlayerModel, FootballBarDataStatPlayerModel>>?,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
    onSetLanguage: () -> Unit,
    matchTabs: List<ClassificationItem>?,
    relatedContent: List<RelatedContentItem>?,
    matchEvents: MatchEvents?,
    primaryColor: Color?,
    secondaryColor: Color?,
    competitionState: CompetitionState?,
    statsMatch: StatsMatch?,
    h2hMatch: H2hMatch?,
    accumulatedStatsInfo: AccumulatedStatsInfo?,
    commentsMatch: CommentsMatch?,
    statusApi: String?,
    currentTimeMillis: Long,
    scrollState: (Int) -> Unit,
    considerCutHeight: Boolean,
    forcedTab: Boolean
) {
    // Conditions are tested top to bottom, so a status that matches none of the four checks
    // composes nothing here. A status that matched several checks would take the first branch it
    // meets.
    when {
        // An unset status and an unknown status both fall back to the preview screen.
        isUnset(match.details.name) || isUnknown(match.details.name) -> {
            val previewTabs = EventListType.PREVIEW.items()
            val tabEntries = EventListBuilder.buildEntries(previewTabs)
            // The index is resolved from the PREVIEW type and initialTab alone, not from
            // tabEntries.
            val tab = EventListBuilder.resolveTabIndex(EventListType.PREVIEW, initialTab)

            // onPlayerClick is wired to onNavigateToExtraClassification and onClickRelatedContent
            // to onNavigateToVideo. The preview screen also gets no login, register or scroll
            // callback.
            previewScreen(
                previewTabs = tabEntries,
                match = match,
                initialIndex = tab,
                team1Color = team1Color,
                team2Color = team2Color,
                onNavigateToVideo = onClickRelatedContent,
                onNavigateToExtraClassification = onPlayerClick,
                onClickCompetition = onAllCompetitionsClick,
                playerStatsMap = playerStatsMap,
                matchTabs = matchTabs,
                onNavigateToSetLanguage = onSetLanguage,
                gridConfig = gridConfig,
                config = config,
                relatedContent = relatedContent,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                competitionState = competitionState,
                statsMatch = statsMatch,
                h2hMatch = h2hMatch,
                accumulatedStatsInfo = accumulatedStatsInfo,
                considerCutHeight = considerCutHeight,
                forcedTab = forcedTab
            )
        }
        isLive(match.details.name) -> {
            // liveTabs is a var because the plus below replaces it with a new list. The list
            // returned by items() is left unchanged.
            var liveTabs = EventListType.LIVE.items()
            // Example: with activeWSC true and scoreScreen false, a three-tab live list becomes
            // four tabs with media last. If either condition fails, it stays at three tabs.
            if (config.activeWSC && !scoreScreen) {
                liveTabs = liveTabs + CategoryModel("media", "media", "")
            }
            val tabEntries = EventListBuilder.buildEntries(liveTabs)
            // Only the LIVE type and initialTab are passed, so the resolved index is computed
            // without seeing the appended media tab.
            val tab = EventListBuilder.resolveTabIndex(EventListType.LIVE, initialTab)

            // LiveScreen receives the same argument set as postScreen below, including scrollState
            // as onListStateChange and the built entries as liveTabs.
            LiveScreen(
                selectedTab = tab,
                currentTime = currentTimeMillis,
                team1Color = team1Color,
                team2Color = team2Color,
                textColor = textColor,
                config = config,
                gridConfig = gridConfig,
                commentsMatch = commentsMatch,
                matchEvents = matchEvents,
                h2hMatch = h2hMatch,
                competitionState = competitionState,
                match = match,
                accumulatedStatsInfo = accumulatedStatsInfo,
                statsMatch = statsMatch,
                source = source,
                statusApi = statusApi,
                liveTabs = tabEntries,
                matchTabs = matchTabs,
                relatedContent = relatedContent,
                onNavigateToCompetition = onAllCompetitionsClick,
                onNavigateToLogin = onLoginClick,
                onNavigateToRegister = onRegisterClick,
                onNavigateToSetLanguage = onSetLanguage,
                onNavigateToExtraClassification = onPlayerClick,
                onListStateChange = scrollState,
                onNavigateToVideo = onClickRelatedContent,
                considerCutHeight = considerCutHeight,
                forcedTab = forcedTab
            )
        }
        isPost(match.details.name) -> {
            val postTabs = EventListType.POST.items()
            // The post branch reaches the same media-tab result through a mutable copy instead of
            // list plus. add appends at the end, so media comes last here too.
            val mutableTabs = postTabs.toMutableList()
            if (config.activeWSC && !scoreScreen) {
                mutableTabs.add(CategoryModel("media", "media", ""))
            }
            // toList hands buildEntries a separate read-only copy of the mutable list.
            val tabEntries = EventListBuilder.buildEntries(mutableTabs.toList())
            // As in the live branch, the POST type is passed here, not mutableTabs, so the media
            // tab plays no part in resolving the index.
            val tab = EventListBuilder.resolveTabIndex(EventListType.POST, initialTab)

            // postScreen takes the post entries under the parameter name liveTabs.
            postScreen(
                selectedTab = tab,
                currentTime = currentTimeMillis,
                team1Color = team1Color,
                team2Color = team2Color,
                textColor = textColor,
                config = config,
                gridConfig = gridConfig,
                commentsMatch = commentsMatch,
                matchEvents = matchEvents,
                h2hMatch = h2hMatch,
                competitionState = competitionState,
                match = match,
                accumulatedStatsInfo = accumulatedStatsInfo,
                statsMatch = statsMatch,
                source = source,
                statusApi = statusApi,
                liveTabs = tabEntries,
                matchTabs = matchTabs,
                relatedContent = relatedContent,
                onNavigateToCompetition = onAllCompetitionsClick,
                onNavigateToLogin = onLoginClick,
                onNavigateToRegister = onRegisterClick,
                onNavigateToSetLanguage = onSetLanguage,
                onNavigateToExtraClassification = onPlayerClick,
                onListStateChange = scrollState,
                onNavigateToVideo = onClickRelatedContent,
                considerCutHeight = considerCutHeight,
                forcedTab = forcedTab
            )
        }
    }
}
