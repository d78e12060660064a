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
import app.ui.tabrow.PreviewTabRow
import app.ui.teamstats.drawTeamStatsTab
import kotlinx.coroutines.launch
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import rugby.RugbyEdition
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import rugby.overview.RugbyOverviewTabScreen
import rugby.teamdetail.StatsTab
import rugby.teamdetail.squad.drawSquadTabScreen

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

    // This one list sets the tab order, the tab labels and the pager page count, so tab index and
    // page index always match.
    val tabItems = StatsTab.TABS.items.toTabItems()
    val pagerState = rememberPagerState { tabItems.size }
    // Jobs launched here are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val colorOverrides = LocalColorOverrides.current

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        PreviewTabRow(
            colorOverrides = colorOverrides
        ) { ->
            CategorizedTabRow(
                pagerState = pagerState,
                color = color
            ) { ->
                tabItems.forEachIndexed { index, tab ->


                    CategorizedTab(
                        index = index,
                        currentPageIndex = pagerState.currentPage,
                        tab = tab
                    ) { pageIndex ->

                        coroutineScope.launch {
                            // Jumps straight to the page without animating, then resets the shared
                            // vertical scroll so the new page shows from the top.
                            pagerState.scrollToPage(pageIndex)
                            scrollState.scrollTo(0)

                        }
                    }

                }
            }

        }

        // wrapContentHeight lets the pager take the height of its content. The page is picked by
        // tab key. A key other than the four handled below renders an empty page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { pageIndex ->


            when (tabItems[pageIndex].id) {

                "squad" -> {

                    drawSquadTabScreen(
                        onPlayerClick = onPlayerClick,
                        staffSquadItemState = staffSquadItemState
                    )
                }

                "stats" -> {
                    // The stats tab reports edition picks through selectedRugbyEdition. Fixtures
                    // uses its own callback, so the two tabs can keep different editions selected.
                    drawTeamStatsTab(
                        editions = editions,
                        team = team,
                        extraStat = pph,
                        uiState = uiState,
                        selectRugbyEdition = selectedRugbyEdition,
                        color = color,
                        onPlayerClick = onPlayerClick,
                    )
                }

                "fixturesresult" -> {
                    // While team is null, the fixtures page stays empty. Team is only checked here
                    // and is not passed on.
                    team?.let {
                        FixturesResultScreen(
                            editions = editions,
                            scrollState = scrollState,
                            onGameClick = onGameClick,
                            gamesByEditionState = gamesByEdition,
                            isLoading = loading,
                            appConfig = config,
                            enableTicketWaterfall = enableTicketWaterfall,
                            selectRugbyEdition = selectedRugbyEditionFixturesAndResult
                        )
                    }
                }

                "overview" -> {

                    // The overview takes the headline figures under short parameter names:
                    // conversionRate as c, tries as t, points as p and pph as ph.
                    RugbyOverviewTabScreen(
                        onClickRelatedContent = onClickRelatedContent,
                        team = team,
                        onGameClick = onGameClick,
                        relatedContent = relatedContent,
                        gamesNextPrevious = gamesNextPrevious,
                        statsWidget = statsWidget,
                        player1 = player1,
                        player2 = player2,
                        c = conversionRate,
                        t = tries,
                        p = points,
                        ph = pph,
                        color = color,
                        appConfig = config,
                        enableTicketWaterfall = enableTicketWaterfall,
                        onPlayerClick = onPlayerClick,
                        goToFixtureResultTab = { page ->

                            coroutineScope.launch {
                                // The overview supplies the target page index, and it is used
                                // unchecked. It does the same jump and scroll reset as a tab
                                // click.
                                pagerState.scrollToPage(page)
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
