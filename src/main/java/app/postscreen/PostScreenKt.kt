/*
 * Lays out the post-match screen as a tab header above a horizontal pager whose pages are built
 * per index from the match data, and offers a second entry point under other parameter names. One
 * pager state and one coroutine scope are created here and handed to both the header and every
 * page, so both work against the same pager. Every data argument and callback passes through
 * unchanged, and the screen keeps no other state of its own.
 */
package app.postscreen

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
import app.config.Config as AppConfig
import app.lineup.CompetitionState
import app.domain.grid.GridConfig
import app.domain.match.CommentsMatch
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents
import app.domain.player.H2hMatch
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.StatsMatch
import app.ui.colors.ThemeProvider
import app.content.model.CategoryModel
import classification.ClassificationItem
import related.RelatedContentItem
import app.theme.AppTheme as Theme

/**
 * Builds no logic beyond the pager state: all data and callbacks go on to PostPagerContent for
 * each page. The three colors are nullable with a null default, so callers may omit them. The
 * wrapper below fills these parameters by position, so the order of either parameter list decides
 * which argument lands where, and reordering one list without the other silently shifts values.
 */
@Composable
fun PostScreen(
    selectedTabIndex: Int,
    selectedDate: Long,
    selectedColor: Color? = null,
    textColor: Color? = null,
    unselectedColor: Color? = null,
    config: AppConfig,
    gridConfig: GridConfig,
    commentsMatch: CommentsMatch?,
    matchEvents: MatchEvents?,
    h2hMatch: H2hMatch?,
    competitionState: CompetitionState?,
    match: MatchDetail,
    accumulatedStats: AccumulatedStatsInfo?,
    statsMatch: StatsMatch?,
    source: String,
    pageId: String?,
    tabs: List<CategoryModel>,
    infoMatch: List<ClassificationItem>?,
    eventsSummary: List<RelatedContentItem>?,
    onAllCompetitionsClick: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onSetLanguage: () -> Unit,
    onPlayerClick: (String) -> Unit,
    scrollState: (Int) -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    isMaerialEnabled: Boolean,
    isSponsorProvidersOnboardingEnabled: Boolean
) {
    // selectedTabIndex sets only the starting page, because the state is remembered across
    // recompositions, so a later change in the argument does not move the pager. pageCount is a
    // lambda that is re-applied on each recomposition, so a changed tabs list changes the page
    // count without recreating the state, and an empty list gives zero pages.
    val listState = rememberPagerState(
        selectedTabIndex,
        pageCount = { tabs.size })
    // The scope lives as long as this composition, and the same instance goes to the header and to
    // each page, so coroutines they launch on it are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Only the header is wrapped in the color overrides; the pager below is drawn with the
        // surrounding theme.
        ThemeProvider(Theme.colorsOverrides) {
            PostPagerContainer(listState, tabs, scope)
        }
        // wrapContentHeight lets each page take its own height instead of filling the Column.
        // PostPagerContent is called with all the arguments and returns a function, which is then
        // invoked with the pager's scope as the receiver and the page index to draw that page.
        HorizontalPager(
            state = listState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            PostPagerContent(
                tabs = tabs,
                match = match,
                infoMatch = infoMatch,
                eventsSummary = eventsSummary,
                statsMatch = statsMatch,
                h2hMatch = h2hMatch,
                accumulatedStats = accumulatedStats,
                commentsMatch = commentsMatch,
                matchEvents = matchEvents,
                competitionState = competitionState,
                config = config,
                gridConfig = gridConfig,
                page = page,
                scope = scope,
                listState = listState,
                onSetLanguage = onSetLanguage,
                selectedDate = selectedDate,
                source = source,
                pageId = pageId,
                onPlayerClick = onPlayerClick,
                onClickRelatedContent = onClickRelatedContent,
                selectedColor = selectedColor,
                textColor = textColor,
                unselectedColor = unselectedColor,
                onAllCompetitionsClick = onAllCompetitionsClick,
                scrollState = scrollState,
                isMaerialEnabled = isMaerialEnabled,
                isSponsorProvidersOnboardingEnabled = isSponsorProvidersOnboardingEnabled,
                onLoginClick = onLoginClick,
                onRegisterClick = onRegisterClick
            )(this, page)
        }
    }
}

/** [PostScreen] under the names the match detail screen passes its arguments by. */
@Composable
fun postScreen(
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
    match: MatchDetail,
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
) = PostScreen(
    selectedTab, currentTime, team1Color, team2Color, textColor, config, gridConfig, commentsMatch, matchEvents,
    h2hMatch, competitionState, match, accumulatedStatsInfo, statsMatch, source, statusApi, liveTabs, matchTabs,
    relatedContent, onNavigateToCompetition, onNavigateToLogin, onNavigateToRegister, onNavigateToSetLanguage,
    onNavigateToExtraClassification, onListStateChange, onNavigateToVideo, considerCutHeight, forcedTab,
)
