/*
 * Builds the post-match rugby screen as a tab row over a horizontal pager, where each page shows
 * the screen picked by the matching tab's id. The tab row and the pager share one PagerState, so
 * tapping a tab scrolls the pager, and the pager's current page marks which tab is selected.
 * Match, stats, events, lineup and head-to-head inputs pass straight through to the tab screens.
 * The summary tab's header action jumps to the stats tab and resets scrolling through the
 * scrollState callback.
 */
package rugby.postmatch

import androidx.compose.foundation.layout.Arrangement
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
import app.async.Async as Result
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchStatsMap
import app.rugby.summary.RugbySummaryPostTabScreen
import app.theme.tabRowStyle
import app.ui.tabs.PreviewTabRow
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import kotlinx.coroutines.launch
import rugby.RugbyEventList
import rugby.RugbyEventsMatch
import rugby.RugbyLineup
import rugby.RugbyMatch
import rugby.headtohead.RugbyHeadToHeadTabScreen
import rugby.peltavio.livescreen.asAsync
import rugby.playerstats.StatsContent
import ui.lineups.LineupsTabScreen

@Composable
fun RugbyPostMatchScreen(
    match: RugbyMatch,
    matchStatsMap: RugbyMatchStatsMap?,
    playerBarData: Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
    headToHead: RugbyGeneralHeadToHeadModel?,
    tabs: List<CategoryModel>,
    initialTab: Int,
    source: String,
    gridConfig: GridConfig,
    teamsColor: Pair<String, String>,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    onPlayerClick: (String) -> Unit,
    scrollState: (Int) -> Unit,
    eventsResult: Result<AppError, RugbyEventsMatch>?,
    events: RugbyEventList?,
    lineup: RugbyLineup?,
    lastUpdated: Long
) {
    // pageCount is a lambda reading tabs.size, so the page count follows the list passed in.
    // initialPage is only used when the state is first remembered, so a later change to initialTab
    // does not move the pager.
    val pagerState = rememberPagerState(initialPage = initialTab, pageCount = { tabs.size })
    // Scrolling must happen in a coroutine because the pager scroll calls suspend. This scope is
    // tied to the composition, so scrolls it launches are cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreviewTabRow(tabRowStyle(), null, null, null) {
            CategorizedTabRow(pagerState) {
                // Each tab gets its own index and the current page, and the value its click
                // callback receives is used as the target page.
                tabs.forEachIndexed { index, tab ->
                    CategorizedTab(index, pagerState.currentPage, tab) {
                        coroutineScope.launch{
                            // The scroll is animated here, unlike the instant jump in the summary
                            // header action.
                            pagerState.animateScrollToPage(it)
                        }
                    }
                }
            }
        }

        // With wrapContentHeight the pager takes the height of its page content. A tab whose id is
        // not one of the five handled below still counts as a page but renders nothing.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            when(tabs[page].id) {
                "summary" -> {
                    RugbySummaryPostTabScreen(
                        match = match,
                        matchStats = matchStatsMap,
                        colorsTeams = teamsColor,
                        onClickRelatedContent = onClickRelatedContent,
                        onHeaderAction = {
                            // Jump to the stats tab (or the first tab) and reset the scroll position
                            coroutineScope.launch{
                                val index = tabs.indexOfFirst { it.id == "stats" }
                                // For tabs [summary, comments, stats], index is 2. Without a stats
                                // tab, indexOfFirst returns -1 and the pager falls back to page 0.
                                // scrollToPage jumps without animation.
                                pagerState.scrollToPage(index.takeIf { it >= 0 } ?: 0)
                                // This runs after scrollToPage returns, because both are in the
                                // same coroutine, so the scroll reset follows the page change.
                                scrollState(0)
                            }
                        },
                        eventsResult = eventsResult
                    )
                }
                "comments" -> {
                    RugbyCommentsTabScreen(
                        match,
                        teamsColor,
                        events,
                        lastUpdated
                    )
                }
                "stats" -> {
                    StatsContent(
                        null,
                        matchStatsMap,
                        gridConfig,
                        teamsColor,
                        true
                    )
                }
                "lineups" -> {
                    // A null eventsResult stays null through the safe call, so lineups can render
                    // without events.
                    LineupsTabScreen(
                        match = match,
                        events = eventsResult?.asAsync(),
                        onPlayerClick = onPlayerClick,
                        lineup = lineup
                    )
                }
                "headToHead" -> {
                    RugbyHeadToHeadTabScreen(
                        match,
                        playerBarData,
                        headToHead,
                        gridConfig,
                        teamsColor
                    )
                }
                else -> Unit
            }
        }
    }
}
