/*
 * Chooses the preview, live or post-match rugby screen from the name of the match's period. Each
 * branch picks a RugbyMatchPhase, turns that phase's tabs into tab items, and converts the
 * initialTab string to an index within that phase. The preview screen gets no events, lastUpdated
 * or scrollState. The live screen adds events and lastUpdated, and the post-match screen also gets
 * scrollState.
 */
package ui.peltavio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.repository.AppError
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchPhase
import app.rugby.stats.RugbyMatchStatsMap
import app.rugby.stats.getTabIndex
import app.rugby.stats.toTabItems
import app.mapper3.NewsMapper
import app.async.Async as Result
import rugby.RugbyEventList
import rugby.RugbyEventsMatch
import rugby.RugbyLineup
import rugby.RugbyMatch
import rugby.peltavio.livescreen.RugbyLiveMatchScreen
import rugby.postmatch.RugbyPostMatchScreen
import rugby.preview.RugbyPreviewMatchScreen

@Composable
fun ShowContent(
    match: RugbyMatch,
    matchStatsMap: RugbyMatchStatsMap?,
    playerBarData: Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
    headToHead: RugbyGeneralHeadToHeadModel?,
    source: String,
    initialTab: String,
    gridConfig: GridConfig,
    config: AppConfig,
    colorsTeams: Pair<String, String>,
    color: Color? = null,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (type: String, id: String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
    onSetLanguage: () -> Unit,
    scrollState: (Int) -> Unit,
    eventsResult: Result<AppError, RugbyEventsMatch>?,
    events: RugbyEventList?,
    lineup: RugbyLineup?,
    lastUpdated:Long
) {
    // A null period becomes an empty string, which matches neither literal and is handed to
    // NewsMapper.isLive.
    val status = match.period?.name ?: ""
    // Branches are tested in order, so "PreMatch" always goes to the preview screen, and
    // "PostMatch" reaches its branch only when isLive returns false for it. There is no else
    // branch, so a status matching none of them renders nothing.
    when {
        status == "PreMatch" -> {
            // getTabIndex runs against this phase's tabs, so the same initialTab string can give a
            // different index, or no match, in each phase.
            val rugbyMatchPhase = RugbyMatchPhase.PREVIEW
            RugbyPreviewMatchScreen(
                match = match,
                matchStatsMap = matchStatsMap,
                playerBarData = playerBarData,
                headToHead = headToHead,
                tabs = rugbyMatchPhase.tabs().toTabItems(),
                initialTab = rugbyMatchPhase.getTabIndex(initialTab),
                source = source,
                gridConfig = gridConfig,
                teamsColor = colorsTeams,
                onAllCompetitionsClick = onAllCompetitionsClick,
                onClickRelatedContent = onClickRelatedContent,
                onPlayerClick = onPlayerClick,
                eventsResult = eventsResult,
                lineup = lineup
            )
        }
        NewsMapper.isLive(status) -> {
            val rugbyMatchPhase = RugbyMatchPhase.LIVE
            RugbyLiveMatchScreen(
                match = match,
                matchStatsMap = matchStatsMap,
                playerBarData = playerBarData,
                headToHead = headToHead,
                tabs = rugbyMatchPhase.tabs().toTabItems(),
                initialTab = rugbyMatchPhase.getTabIndex(initialTab),
                source = source,
                gridConfig = gridConfig,
                teamsColor = colorsTeams,
                onAllCompetitionsClick = onAllCompetitionsClick,
                onClickRelatedContent = onClickRelatedContent,
                onPlayerClick = onPlayerClick,
                eventsResult = eventsResult,
                events = events,
                lineup = lineup,
                lastUpdated = lastUpdated
            )
        }
        // Only this branch passes scrollState down, so scroll positions are reported only from the
        // post-match screen.
        status == "PostMatch" -> {
            val rugbyMatchPhase = RugbyMatchPhase.POST
            RugbyPostMatchScreen(
                match = match,
                matchStatsMap = matchStatsMap,
                playerBarData = playerBarData,
                headToHead = headToHead,
                tabs = rugbyMatchPhase.tabs().toTabItems(),
                initialTab = rugbyMatchPhase.getTabIndex(initialTab),
                source = source,
                gridConfig = gridConfig,
                teamsColor = colorsTeams,
                onAllCompetitionsClick = onAllCompetitionsClick,
                onClickRelatedContent = onClickRelatedContent,
                onPlayerClick = onPlayerClick,
                scrollState = scrollState,
                eventsResult = eventsResult,
                events = events,
                lineup = lineup,
                lastUpdated = lastUpdated
            )
        }
    }
}
