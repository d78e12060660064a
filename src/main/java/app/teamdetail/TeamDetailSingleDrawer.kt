/*
 * Draws a team detail screen as a row of category tabs above a horizontal pager, with one page per
 * category. Tab clicks and the overview's go-to-tab callback both move the same pager state
 * through one remembered coroutine scope, so the tabs and pages stay in step. Each page index maps
 * to a fixed drawer (overview, fixtures and results, squad or stats), and most of the parameters
 * are handed straight through to those drawers.
 */
package app.teamdetail

import androidx.compose.foundation.ScrollState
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.content.model.CategoryModel
import app.content.model.CommonPlayer
import app.content.model.LinkTarget
import app.content.model.SelectorOption
import app.common.model.TeamCommon
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.football.squad.Player as Player2
import app.format.parseHexColor
import app.theme.MakerTheme
import brideren.FixturesAndResultsTabDrawer
import app.ui.tabs.PreviewTabRow
import app.theme.tabRowStyle
import games.GameSlot
import games.GamesItem
import related.RelatedContentItem
import football.model.GamesNextPreviousResultDto
import standings.StatsDto
import teamstats.model.TeamStatsUIModel
import teamdetail.stats.ui.TabStatsDrawer
import app.teamdetail.squad.TabTeamAndStaffDrawer
import app.ui.state.TabOverviewDrawer
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TeamDetailSingleDrawer(
    categories: List<CategoryModel>,
    team: TeamCommon,
    relatedContent: List<RelatedContentItem>?,
    gameSlotActions: List<(GameSlot, LinkTarget) -> Unit>? = null,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    showHeader: Boolean,
    config: AppConfig,
    title: String? = null,
    onSetLanguage: () -> Unit,
    gamesNextPrevious: GamesNextPreviousResultDto?,
    stats: StatsDto?,
    lastGameRound: String,
    topScorer: CommonPlayer?,
    topRecoveries: CommonPlayer?,
    selectorOption: SelectorOption?,
    teamStats: TeamStatsUIModel?,
    onPlayerClick: (String) -> Unit,
    squadByPosition: Map<String, List<Player2>>?,
    onOpenBottomSheetEditions: () -> Unit,
    colorArgb: Long,
    players: List<CommonPlayer>?,
    gridConfig: GridConfig?,
    module: Module,
    onClickRelatedContent: (moduleTitle: String, filterId: String) -> Unit,
    gamesByMonth: Map<String, List<GamesItem>>?,
    gamesByRound: Map<String, List<GamesItem>>?,
    scrollState: ScrollState,
    teamColor: Color,
    isLoading: Boolean,
) {
    // The pager's scroll calls are suspending, so the click handlers launch them in this
    // composition-bound scope instead of calling them directly.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // With no categories, neither the tab row nor the pager is composed, and no pager state is
    // created.
    if (categories.isNotEmpty()) {
        // The page count follows the category list, so five categories give five pages, although
        // only indices 0 to 3 have content.
        val pagerState = rememberPagerState { categories.size }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // topBar itself may be null, and then all three colours passed to the tab row are
            // null.
            val topBar = MakerTheme.LocalColorOverrides.current.topBar
            PreviewTabRow(tabRowStyle(), topBar?.backgroundColor, topBar?.textColor, topBar?.borderBottomColor) {
                // The title string is parsed as a hex colour for the tab row, and the same title
                // also reaches the overview and stats tabs.
                CategorizedTabRow(
                    pagerState = pagerState,
                    color = title?.parseHexColor()
                ) {
                    // There is one tab per category, and the current page marks which tab is
                    // active; the clicked index comes back as it.
                    categories.forEachIndexed { index, category ->
                        CategorizedTab(index, pagerState.currentPage, category) {
                            // The scroll is animated, so a tab click slides to the chosen page.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(it)
                            }
                        }
                    }
                }
            }

            // Content is chosen by page index, not by category, so the category order must match
            // the index mapping below; any index above 3 draws an empty page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .semantics(
                        mergeDescendants = false,
                    ) {
                        // This fixed description lets the pager be found through its semantics
                        // node.
                        contentDescription = "pagerTeamDetailSingleTestTag"
                    }
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,

                ) { page ->
                // Pages: 0 overview, 1 fixtures and results, 2 squad, 3 stats
                when (page) {
                    "0".toInt() -> {
                        // Player clicks with a null id are dropped before they reach
                        // onPlayerClick, and isLoading is forwarded as showAllRelatedContent.
                        TabOverviewDrawer(
                            team = team,
                            onGameClick = onGameClick,
                            onPlayerClick = { it?.let(onPlayerClick) },
                            onStadiumClick = onStadiumClick,
                            onClickGoToTab = { targetPage ->
                                coroutineScope.launch {
                                    // Jumps to the requested tab without animation, then resets
                                    // the outer scroll to the top so the new page does not open
                                    // partway down.
                                    pagerState.scrollToPage(targetPage)
                                    scrollState.scrollTo(0)
                                }

                            },
                            nextPreviousResult = gamesNextPrevious,
                            teamColor = title,
                            config = config,
                            onSetLanguage = onSetLanguage,
                            relatedContent = relatedContent,
                            stats = stats,
                            lastGameRound = lastGameRound,
                            playerSquad = topScorer,
                            player = topRecoveries,
                            showTabs = showHeader,
                            teamStats = teamStats,
                            gridConfig = gridConfig,
                            moduleModel = module,
                            onClickRelatedContent = onClickRelatedContent,
                            gameClickHandlers = gameSlotActions,
                            showAllRelatedContent = isLoading,
                        )
                    }

                    "1".toInt() -> {
                        // The fixtures and results tab gets the games grouped both by month and by
                        // round, plus the selector and the callback that opens the editions bottom
                        // sheet.
                        FixturesAndResultsTabDrawer(
                            gamesByMonth,
                            gamesByRound,
                            selectorOption,
                            onOpenBottomSheetEditions,
                            onGameClick,
                            teamColor,
                            config,
                        )
                    }

                    "3".toInt() -> {
                        // The stats tab always hides its own header here, whatever showHeader is.
                        TabStatsDrawer(
                            selectorOption,
                            onOpenBottomSheetEditions,
                            showHeader = false,
                            title = title,
                            teamStats = teamStats,
                            colorArgb = colorArgb,
                            players = players,
                            onPlayerClick = onPlayerClick,
                        )
                    }

                    "2".toInt() -> {
                        // The squad tab reports a player object, and only its id is forwarded to
                        // onPlayerClick.
                        TabTeamAndStaffDrawer(
                            { onPlayerClick(it.id) },
                            squadByPosition
                        )
                    }

                }
            }

        }
    }
}
