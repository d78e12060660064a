/*
 * Shows a live rugby match as a tab row above a horizontal pager, both driven by one PagerState.
 * Tabs in the row change the pager through coroutines launched in a scope that is cancelled when
 * this screen leaves the composition. The pager picks each page's screen by the id of the tab at
 * that index. Match data, events, lineups and stats are passed straight through to the tab screens
 * that use them.
 */
package rugby.peltavio.livescreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.model.CategoryModel
import app.domain.grid.GridConfig
import app.peltavio.comments.RugbyCommentsTabScreen
import app.repository.AppError
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchStatsMap
import app.rugby.summary.RugbySummaryLiveTabScreen
import app.async.Async as Result
import app.theme.tabRowStyle
import app.ui.tabs.PreviewTabRow
import maker.common.tabs.CategorizedTabRow
import rugby.RugbyEventList
import rugby.RugbyEventsMatch
import rugby.RugbyLineup
import rugby.RugbyMatch
import rugby.headtohead.RugbyHeadToHeadTabScreen
import rugby.playerstats.StatsContent
import ui.lineups.LineupsTabScreen

@Composable
fun RugbyLiveMatchScreen(
    match: RugbyMatch,
    matchStatsMap: RugbyMatchStatsMap?,
    playerBarData: Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
    headToHead: RugbyGeneralHeadToHeadModel?,
    tabs: List<CategoryModel>,
    initialTab: Int,
    source: String,
    gridConfig: GridConfig,
    teamsColor: Pair<String,String>,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    onPlayerClick: (String) -> Unit,
    eventsResult: Result<AppError, RugbyEventsMatch>?,
    events: RugbyEventList?,
    lineup: RugbyLineup?,
    lastUpdated: Long
) {
    // The page-count lambda reads tabs.size, so the page count follows the tab list; initialTab
    // only sets the first page shown.
    val pagerState = rememberPagerState(initialPage = initialTab) { tabs.size }
    // Shared with every tab's PageChangeHandler, so page changes run in this screen's lifetime.
    val scope = rememberCoroutineScope()

    Column {

        PreviewTabRow(tabRowStyle(), null, null, null) {
            CategorizedTabRow(pagerState) {TabPagerContent(tabs, pagerState, scope)}
        }

        // Each page renders the screen for tabs[page].id; an id other than the five handled ones
        // leaves that page empty, and the summary and lineups pages both read eventsResult.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            when (tabs[page].id) {
                "summary" -> RugbySummaryLiveTabScreen(match = match, onClickRelatedContent = onClickRelatedContent, events = eventsResult?.asAsync())
                "comments" -> Column {
                    // Comments take the plain event list and lastUpdated instead of eventsResult.
                    RugbyCommentsTabScreen (match, teamsColor, events, lastUpdated)
                }
                "stats" -> StatsContent(matchStatsMap = matchStatsMap, gridConfig = gridConfig, colorsTeams = teamsColor, showFilter = true)
                "lineups" -> LineupsTabScreen(match, events = eventsResult?.asAsync(), onPlayerClick = onPlayerClick, lineup = lineup)
                "headToHead" -> RugbyHeadToHeadTabScreen(match, playerBarData, headToHead, gridConfig, teamsColor)
            }

        }
    }
}
