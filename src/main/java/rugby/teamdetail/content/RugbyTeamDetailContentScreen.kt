/*
 * Draws a team detail screen as a category tab row stacked above a horizontal pager. Both are
 * driven by one pager state, built from the StatsTab tab list. Each page looks up its tab's string
 * id and hands the relevant parameters to one of four sub-screens: squad, stats, fixtures and
 * results, or overview. Tapping a tab, or the overview's request to go to another tab, launches a
 * coroutine that switches the page and then scrolls the caller's scroll state back to the top. A
 * tab whose id matches none of the four strings gets an empty page.
 */
package rugby.teamdetail.content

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
import app.common.model.TeamCommon
import app.config.Config as AppConfig
import app.content.model.CommonPlayer
import app.content.model.LinkTarget
import app.rugby.stats.toTabItems
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiGamesNextPreviousState
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiRelatedContentState
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiState
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiStateGamesByEdition
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiStateRugbySquadTab
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiStatsWidgetsState
import app.theme.LocalColorOverrides
import app.layout.FixturesResultScreen
import app.theme.tabRowStyle
import app.ui.tabs.PreviewTabRow
import app.ui.teamstats.TeamStatsTabScreen
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import rugby.RugbyEdition
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import rugby.overview.RugbyOverviewTabScreen
import rugby.teamdetail.StatsTab
import squad2.drawSquadTabScreen

/**
 * Draws content for team detail screen
 */
@Composable
fun RugbyTeamDetailContentScreen(
    onClickRelatedContent: (id: String, url: String) -> Unit,
    team: TeamCommon?,
    editions: List<RugbyEdition>?,
    scrollState: ScrollState,
    onGameClick: (game: RugbyGamesItem) -> Unit,
    relatedContent: UiRelatedContentState,
    gamesNextPrevious: UiGamesNextPreviousState,
    statsWidget: UiStatsWidgetsState,
    player1: CommonPlayer?,
    player2: CommonPlayer?,
    conversionRate: String,
    tries: String,
    points: String,
    pph: String?,
    gamesByEdition: UiStateGamesByEdition,
    loading: Boolean,
    staffSquadItemState: UiStateRugbySquadTab,
    uiState: UiState?,
    selectedRugbyEdition: (edition: RugbyEdition?) -> Unit,
    selectedRugbyEditionFixturesAndResult: (edition: RugbyEdition?) -> Unit,
    color: Color?,
    config: AppConfig,
    enableTicketWaterfall: List<(RugbyTicketButton, LinkTarget) -> Unit>? = null,
    onPlayerClick: (playerId: String) -> Unit,
    onStadiumClick: ((String) -> Unit),


    ) {

    // The tab list is rebuilt on every recomposition and sets both the page count and the routing
    // below. Its ids must equal the strings in the when block, or those pages stay blank.
    val tabItems = StatsTab.TABS.items.toTabItems()
    // The page count is passed as a lambda, so the pager reads the current list size. With four
    // tabs, for example, the pages are 0 to 3.
    val pagerState = rememberPagerState { tabItems.size }
    // Page and scroll changes are suspend calls, so they run in this scope. Coroutines launched
    // here are cancelled when the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The top bar overrides may be null, in which case each of the three colour arguments below is
    // passed as null.
    val colorOverrides = LocalColorOverrides.current

    // The tab row goes first, so it sits above the pager and spans the screen before any page
    // content.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The tab row takes its style plus the top bar's background, text and bottom border
        // colours from the overrides.
        PreviewTabRow(
            tabRowStyle(), colorOverrides.topBar?.backgroundColor, colorOverrides.topBar?.textColor, colorOverrides.topBar?.borderBottomColor
        ) { ->
            CategorizedTabRow(
                pagerState = pagerState,
                color = color
            ) { ->
                tabItems.forEachIndexed { index, tab ->


                    CategorizedTab(
                        tabIndex = index,
                        selectedIndex = pagerState.currentPage,
                        item = tab
                    ) { pageIndex ->

                        coroutineScope.launch {
                            // The jump to the tapped page happens without animation. It completes
                            // before the next line runs, because both calls are sequential in the
                            // same coroutine.
                            pagerState.scrollToPage(pageIndex)
                            // Resetting the caller's scroll position shows the new page from its
                            // top rather than at the offset left by the previous page.
                            scrollState.scrollTo(0)

                        }
                    }

                }
            }

        }

        // The pager wraps its height to the current page, so the surrounding scroll state, not the
        // pager, handles vertical scrolling of tall pages.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { pageIndex ->


            when (tabItems[pageIndex].id) {

                "squad" -> {

                    // The squad page gets only the squad state and the player click handler.
                    drawSquadTabScreen(
                        onPlayerClick = onPlayerClick,
                        staffSquadItemState = staffSquadItemState
                    )
                }

                "stats" -> {
                    // The stats page uses its own edition callback, kept separate from the one the
                    // fixtures page receives.
                    TeamStatsTabScreen(
                        editions = editions,
                        teamCommon = team,
                        teamName = pph,
                        uiState = uiState,
                        selectedRugbyEdition = selectedRugbyEdition,
                        primaryColor = color,
                        onPlayerClick = onPlayerClick,
                    )
                }

                "fixturesresult" -> {
                    // Without a team this page draws nothing, even though its tab is still shown
                    // and can be selected.
                    team?.let {
                        // The loading flag is passed as showNoInfo. The ticket actions default to
                        // null when the caller supplies none.
                        FixturesResultScreen(
                            editions = editions,
                            scrollState = scrollState,
                            onGameClick = onGameClick,
                            gamesByEdition = gamesByEdition,
                            showNoInfo = loading,
                            config = config,
                            ticketActions = enableTicketWaterfall,
                            onEditionSelected = selectedRugbyEditionFixturesAndResult
                        )
                    }
                }

                "overview" -> {

                    // The overview takes the headline figures; pph goes in as penalties.
                    RugbyOverviewTabScreen(
                        onClickRelatedContent = onClickRelatedContent,
                        team = team,
                        onGameClick = onGameClick,
                        relatedContent = relatedContent,
                        gamesNextPrevious = gamesNextPrevious,
                        statsWidget = statsWidget,
                        firstPlayer = player1,
                        secondPlayer = player2,
                        conversionRate = conversionRate,
                        tries = tries,
                        points = points,
                        penalties = pph,
                        color = color,
                        config = config,
                        ticketActions = enableTicketWaterfall,
                        onPlayerClick = onPlayerClick,
                        onClickGoToTab = { page ->

                            coroutineScope.launch {
                                // The overview asks for another tab by page index, so that index
                                // must match a position in the tab list above.
                                pagerState.scrollToPage(page)
                                // As with tab taps, the page switch comes first and the reset to
                                // the top second, within one coroutine.
                                scrollState.scrollTo(0)

                            }

                        },
                        onStadiumClick = onStadiumClick

                    )
                }

            }

        }
    }

}
