/*
 * Shows a rugby match preview as a row of category tabs above a horizontal pager, with one page
 * for each entry in tabs. The tab row and the pager share one pager state, so tapping a tab
 * scrolls the pager and swiping the pager moves the tab highlight. Each page chooses its content
 * by the category id and passes the match, stats, bar data, head-to-head data, events and lineup
 * to the matching tab screen. A remembered flag lets the preview page swap itself for an
 * empty-state message once its content reports that it has nothing to show.
 */
package rugby.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.ColorContrast
import app.content.model.CategoryModel
import app.domain.grid.GridConfig
import app.format.colorToHexString
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchStatsMap
import app.repository.AppError
import app.async.Async as Result
import app.theme.AppTheme
import app.theme.tabRowStyle
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import rugby.RugbyEventsMatch
import rugby.RugbyLineup
import rugby.RugbyMatch
import rugby.headtohead.RugbyHeadToHeadTabScreen
import rugby.peltavio.livescreen.asAsync
import rugby.playerstats.StatsContent
import rugby.preview2.RugbyPreviewTabScreen
import ui.error.EmptyView
import ui.lineups.LineupsTabScreen
import app.ui.tabs.PreviewTabRow

@Composable
fun RugbyPreviewMatchScreen(match: RugbyMatch,
                            matchStatsMap: RugbyMatchStatsMap?,
                            playerBarData: Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
                            headToHead: RugbyGeneralHeadToHeadModel?,
                            tabs: List<CategoryModel>,
                            initialTab: Int,
                            source: String,
                            gridConfig: GridConfig,
                            teamsColor: Pair<String, String>,
                            onAllCompetitionsClick: () -> Unit,
                            onClickRelatedContent: (content: String, contentImage: String) -> Unit,
                            onPlayerClick: (String) -> Unit,
                            eventsResult: Result<AppError, RugbyEventsMatch>?,
                            lineup: RugbyLineup?
                            ) {
    // Starts true and is changed only through the preview tab's showContentTab callback. Once it
    // turns false, RugbyPreviewTabScreen leaves composition, so nothing shown can set it back and
    // the empty view stays. Because it uses remember rather than rememberSaveable, a configuration
    // change resets it to true.
    val showNews = remember { mutableStateOf(true) }

    // initialTab sets only the first page shown; later changes to it do not move the pager.
    // pageCount reads tabs.size on each call, so an empty list gives no pages and no tabs.
    val pagerState = rememberPagerState(initialPage = initialTab, pageCount = { tabs.size })
    // scrollToPage is a suspend function, so tab clicks need a coroutine scope. Jobs in this scope
    // are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreviewTabRow(tabRowStyle(), null, null, null) {
            CategorizedTabRow(pagerState = pagerState) {
                // Tabs are emitted in list order, so tab i matches pager page i. Because
                // selectedIndex reads currentPage, the highlight also follows swipes. scrollToPage
                // jumps straight to the page without animating.
                tabs.forEachIndexed { index, category ->
                    CategorizedTab(
                        tabIndex = index,
                        selectedIndex = pagerState.currentPage,
                        item = category,
                        onClick = { scope.launch { pagerState.scrollToPage(it) } }
                    )
                }
            }
        }
        // The page lambda reads tabs[index] for each page. Any id other than the four handled here
        // renders nothing; for example, ids ["preview", "news"] give two tabs, and the second page
        // is blank.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { index ->
            when (tabs[index].id) {
                "preview" -> {
                    if (showNews.value) {
                        // The child may report a null image, which is replaced with an empty
                        // string because the outer callback takes a non-null String.
                        RugbyPreviewTabScreen(
                            match = match,
                            map = playerBarData,
                            colorsTeams = teamsColor,
                            onClickRelatedContent = { content, contentImage -> onClickRelatedContent(content, contentImage ?: "") },
                            showContentTab = { show -> showNews.value = show }
                        )
                    } else {
                        // The text colour is chosen from the palette's text colours against the
                        // theme background, turned into a hex string, so the message stays
                        // readable on the current background.
                        EmptyView(
                            text = stringResource(R.string.rugby_no_info_available_current_match),
                            color = ColorContrast.chooseContrastTextColor(
                                AppTheme.colors().palette().textColors(),
                                "TEXT_STRONG",
                                AppTheme.colors().palette().background().colorToHexString()
                            )
                        )
                    }
                }
                "stats" -> {
                    // A null matchStatsMap is passed through unchanged, and the filter controls
                    // are turned off for this screen.
                    StatsContent(
                        matchStatsMap = matchStatsMap,
                        gridConfig = gridConfig,
                        colorsTeams = teamsColor,
                        showFilter = false
                    )
                }
                "lineups" -> {
                    // The safe call keeps a missing events result as null instead of converting
                    // it.
                    LineupsTabScreen(
                        match = match,
                        events = eventsResult?.asAsync(),
                        onPlayerClick = onPlayerClick,
                        lineup = lineup
                    )
                }
                "headToHead" -> {
                    RugbyHeadToHeadTabScreen(
                        match = match,
                        map = playerBarData,
                        modulesData = headToHead,
                        gridConfig = gridConfig,
                        colorsTeams = teamsColor
                    )
                }
            }
        }
    }
}
