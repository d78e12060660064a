/*
 * Renders a live match as a row of tabs above a horizontal pager, with one page for each entry of
 * the tab list and each page's content chosen by that entry's id. Tab taps and the summary page's
 * header actions both move the pager by launching coroutines in a scope that the composable
 * remembers, and a tab's selected state is read from the pager's current page. The second overload
 * passes the match detail screen's arguments to the first by position: the selected tab becomes
 * the initial page, the current time becomes the id given to the feed, and the last two flags
 * become the live and banner switches.
 */
package app.ui.live

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.MakerTheme
import app.ui.tabs.PreviewTabRow
import app.theme.tabRowStyle
import app.summary.SummaryDrawer
import app.comment.ui.FeedDrawer
import app.blaze.maker.VerticalMoments
import football.ui.lineups.LineupsDrawer
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.match.CommentsMatch
import app.domain.match.MatchEvents
import app.domain.match.MatchDetail
import app.domain.player.H2hMatch
import app.lineup.CompetitionState
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.StatsMatch
import app.content.model.CategoryModel
import related.RelatedContentItem
import classification.ClassificationItem
import kotlinx.coroutines.launch

/**
 * Draws the tab row and pager for one match. The ids in tabs decide which drawer fills each page,
 * and an id with no branch below leaves its page empty.
 */
@Composable
fun LiveScreen(
    initialPage: Int,
    matchId: Long,
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    accentColor: Color? = null,
    config: AppConfig,
    gridConfig: GridConfig,
    feedConfig: CommentsMatch?,
    relatedContent: MatchEvents?,
    statsHelper: H2hMatch?,
    lineups: CompetitionState?,
    match: MatchDetail,
    statsFilter: AccumulatedStatsInfo?,
    statsConfig: StatsMatch?,
    source: String,
    subtitle: String?,
    tabs: List<CategoryModel>,
    players: List<ClassificationItem>?,
    items: List<RelatedContentItem>?,
    onAllCompetitionsClick: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onSetLanguage: () -> Unit,
    onPlayerClick: (String) -> Unit,
    scrollState: (Int) -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    isLive: Boolean,
    showBanner: Boolean
) {
    // The pager reads pageCount as a lambda, so recomposing with a longer or shorter tabs list
    // changes the number of pages. initialPage is only used when the state is first remembered.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabs.size })
    // animateScrollToPage is a suspend function, so tab clicks and header actions need this scope,
    // which is cancelled when the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Column {
        PreviewTabRow(tabRowStyle(), null, null, null) {
            // The tabs and the pager's pages come from the same list, so a tab's index equals its
            // page. For example, with tabs summary, feed and stats, tapping the third tab scrolls
            // to page 2 and marks that tab selected once currentPage is 2.
            tabs.forEachIndexed { index, item ->
                Tab(
                    text = {
                        Text(item.name ?: "")

                    },
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // The scroll is animated rather than instant, and a tap during an
                            // animation starts a new scroll that interrupts the running one.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    selectedContentColor = MakerTheme.colors.text.primary,
                    unselectedContentColor = MakerTheme.colors.text.secondary)
            }
        }
        // wrapContentHeight lets the pager take its content's height, and Top alignment pins
        // shorter pages to the top instead of centring them.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            val item = tabs[page]
            // Ids are matched exactly here, so case matters, unlike in the header actions below.
            // An id not listed renders nothing because this when has no else branch.
            when (item.id) {
                "summary" -> Column {
                    SummaryDrawer(
                        source = source,
                        gridConfig = gridConfig,
                        config = config,
                        matchDetailResponse = match,
                        onClickRelatedContent = onClickRelatedContent,
                        onLoginClick = onLoginClick,
                        onRegisterClick = onRegisterClick,
                        accentColor = accentColor,
                        matchEvent = relatedContent,
                        onHeaderAction = { ref -> val text = ref.pageId
                            // Jump to the pager page matching the tapped summary tab
                            coroutineScope.launch {
                                // The page id is lowercased before matching, so "Stats" and
                                // "stats" both lead to index("stats", pagerState, tabs). Ids other
                                // than the four listed are ignored.
                                when(text.lowercase()) {
                                    "lineups" -> index("lineups", pagerState, tabs)
                                    "media" -> index("media", pagerState, tabs)
                                    "html" -> index("html", pagerState, tabs)
                                    "stats" -> {
                                        index("stats", pagerState, tabs)
                                        // Only the stats action also reports 0 through
                                        // scrollState. It runs after index returns because both
                                        // calls are sequential in the same coroutine.
                                        scrollState.invoke(0)
                                    }
                                }
                            }
                        },
                        hStats = statsConfig,
                        homeColor = primaryColor,
                        awayColor = secondaryColor,
                        language = subtitle,
                        relatedArticles = items,
                        showAdsInRelatedContent = showBanner
                    )
                }
                "feed" -> Column {
                    // The feed gets matchId as colorResult, the live flag as whether swiping
                    // between teams is enabled, and subtitle as the selected team.
                    FeedDrawer(
                        match = match,
                        comments = feedConfig,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        teamSelected = subtitle,
                        colorResult = matchId,
                        isSwipeToTeamEnable = isLive

                    )
                }
                "media" -> VerticalMoments(match.moments, onSetLanguage)
                "stats" -> {
                    // Statistics are shown without a competition selector. statsConfig is the
                    // filter configuration here, and the same object that the summary gets as
                    // hStats and the lineups get as statsMatch.
                    showLiveStats(match = match,
                        onAllCompetitionsClick = onAllCompetitionsClick,
                        hasCompetitionSelector = false,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        filterConfig = statsConfig,
                        statsHelper = statsHelper,
                        statsFilter = statsFilter,
                        players = players)
                }

                "lineups" -> {
                    Column {
                        // Player taps in the lineup are passed unchanged to onPlayerClick along
                        // with their String argument.
                        LineupsDrawer(
                            match = match,
                            lineup = lineups,
                            statsMatch = statsConfig,
                            onPlayerClick = onPlayerClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * [LiveScreen] under the names the match detail screen passes its arguments by: the selected tab
 * opens first, the current time keys the feed and the live tabs are the pager's pages.
 */
@Composable
fun LiveScreen(
    match: MatchDetail,
    selectedTab: Int,
    currentTime: Long,
    team1Color: Color? = null,
    team2Color: Color? = null,
    textColor: Color? = null,
    config: AppConfig,
    gridConfig: GridConfig,
    commentsMatch: CommentsMatch?,
    matchEvents: MatchEvents?,
    h2hMatch: H2hMatch?,
    competitionState: CompetitionState?,
    accumulatedStatsInfo: AccumulatedStatsInfo?,
    statsMatch: StatsMatch?,
    source: String,
    statusApi: String?,
    liveTabs: List<CategoryModel>,
    matchTabs: List<ClassificationItem>?,
    relatedContent: List<RelatedContentItem>?,
    onNavigateToCompetition: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToRegister: () -> Unit,
    onNavigateToSetLanguage: () -> Unit,
    onNavigateToExtraClassification: (String) -> Unit,
    onListStateChange: (Int) -> Unit,
    onNavigateToVideo: (String, String) -> Unit,
    considerCutHeight: Boolean,
    forcedTab: Boolean,
) = LiveScreen(
    selectedTab, currentTime, team1Color, team2Color, textColor, config, gridConfig, commentsMatch, matchEvents,
    h2hMatch, competitionState, match, accumulatedStatsInfo, statsMatch, source, statusApi, liveTabs, matchTabs,
    relatedContent, onNavigateToCompetition, onNavigateToLogin, onNavigateToRegister, onNavigateToSetLanguage,
    onNavigateToExtraClassification, onListStateChange, onNavigateToVideo, considerCutHeight, forcedTab,
)
