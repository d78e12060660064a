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
import app.theme.LocalColorOverrides
import app.async.Result
import maker.common.tabrow.PreviewTabRow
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
    stats: RugbyMatchStatsMap,
    barStats: Map<String, Pair<RugbyBarDataStatPlayerModel, RugbyBarDataStatPlayerModel>>,
    headToHead: RugbyGeneralHeadToHeadModel,
    tabs: List<CategoryModel>,
    initialPage: Int,
    source: String,
    gridConfig: GridConfig,
    colorsTeams: Pair<String,String>,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    onPlayerClick: (String) -> Unit,
    asyncData: Result<AppError, RugbyEventsMatch>,
    events: RugbyEventList,
    lineup: RugbyLineup,
    commentsKey: Long
) {
    // initialPage is read only when the state is first created. The page count is re-read from
    // tabs.size.
    val pagerState = rememberPagerState(initialPage = initialPage) { tabs.size }
    // Scrolls launched from tab clicks are cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()

    val colorsOverride = LocalColorOverrides.current

    Column {

        PreviewTabRow(
            colorsOverride = colorsOverride,
            content = { CategorizedTabRow(pagerState) {TabPagerContent(tabs, pagerState, scope)} }
        )

        // The pager's height follows the current page's content, and Top keeps shorter pages
        // pinned to the top.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            when (tabs[page].key) {
                "summary" -> RugbySummaryLiveTabScreen(match = match, onClickRelatedContent = onClickRelatedContent, asyncData = asyncData)
                "comments" -> Column {
                    RugbyCommentsTabScreen (match, colorsTeams, events, commentsKey)
                }
                "stats" -> StatsContent(stats = stats, gridConfig = gridConfig, colorsTeams = colorsTeams, isLive = true)
                "lineups" -> LineupsTabScreen(match, asyncData = asyncData, onPlayerClick = onPlayerClick, lineup = lineup)
                "headToHead" -> RugbyHeadToHeadTabScreen(match, barStats, headToHead, gridConfig, colorsTeams)
            }

        }
    }
}
