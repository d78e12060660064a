/*
 * Shows a match preview as a tab row above a horizontal pager, where each page chooses its content
 * from the id of the tab at that index. One pager state is shared by the tab row and the pager, so
 * choosing a tab and swiping move the same page. The ids "preview", "lineups" and "stats" lead to
 * the preview tab, the lineups (or an empty-lineups view) and the live stats. Any other id leaves
 * its page blank. previewScreen passes its arguments to PreviewScreen by position, so both
 * parameter lists must keep the same order: considerCutHeight arrives as showPlayers and forcedTab
 * as showNews.
 */
package preview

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
import app.content.model.CategoryModel
import app.domain.grid.GridConfig
import app.domain.player.H2hMatch
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.domain.tabs.StatsMatch
import app.theme.MakerTheme
import app.ui.live.ShowLiveStats
import classification.ClassificationItem
import app.lineup.CompetitionState
import football.ui.lineups.EmptyLineups
import football.ui.lineups.LineupsDrawer
import maker.common.tabs.CategorizedTabRow
import app.domain.match.MatchDetail
import related.RelatedContentItem
import app.ui.colors.ThemeProvider

/**
 * Only the preview tab receives the flags showPlayers (as h2hStats) and showNews (as fullStories),
 * and only it receives primaryColor and accentColor. color and contentColor reach both the preview
 * tab and the stats tab. In the preview tab color is passed as the away team colour; in the stats
 * tab it is passed as the primary colour.
 */
@Composable
fun PreviewScreen(
    tabs: List<CategoryModel>,
    match: MatchDetail,
    initialPage: Int,
    color: Color? = null,
    contentColor: Color? = null,
    onClickRelatedContent: (provider: String, url: String) -> Unit,
    onPlayerClick: (playerId: String) -> Unit,
    onAllCompetitionsClick: () -> Unit,
    comparisons: Map<String, Pair<FootballBarDataStatPlayerModel, FootballBarDataStatPlayerModel>>?,
    classificationItems: List<ClassificationItem>?,
    setLocale: () -> Unit,
    gridConfig: GridConfig,
    config: AppConfig,
    relatedContent: List<RelatedContentItem>?,
    primaryColor: Color?,
    accentColor: Color?,
    competitionState: CompetitionState?,
    statsMatch: StatsMatch?,
    h2hMatch: H2hMatch?,
    accumulatedStats: AccumulatedStatsInfo?,
    showPlayers: Boolean,
    showNews: Boolean,
) {

    // The page-count lambda is read again whenever it is needed, so a longer or shorter tabs list
    // changes the page count without a new state. initialPage counts only when the state is first
    // remembered; after that the remembered page is kept.
    val pagerState = rememberPagerState(initialPage = initialPage) { tabs.size }
    // Coroutines started in this scope are cancelled when PreviewScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The tab row sits above the pager, and both stay aligned to the top.
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Only the tab row takes the current colour overrides; the pager below is drawn outside
        // this provider.
        ThemeProvider(MakerTheme.LocalColorOverrides.current) {
            // This is the same pagerState the HorizontalPager uses, which keeps the selected tab
            // and the visible page in step.
            CategorizedTabRow(
                pagerState = pagerState
            ) {
                // The tab items get the shared state and the scope above, so they work on the same
                // pager as the swipe gesture.
                PreviewPagerItemsContent(
                    pagerState = pagerState,
                    items = tabs,
                    scope = coroutineScope,
                )
            }
        }

        // page always lies below tabs.size, so tabs[page] is in range. A tab with an unknown id
        // still takes up a page that can be swiped to. wrapContentHeight lets the pager's height
        // follow the content of the current page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            when(tabs[page].id) {
                "preview" -> PreviewTabScreen(
                    matchDetail = match,
                    config = config,
                    gridConfig = gridConfig,
                    classificationList = classificationItems,
                    colorAwayTeam = color,
                    colorHomeTeam = contentColor,
                    setLocale = setLocale,
                    relatedContentList = relatedContent,
                    h2hStats = showPlayers,
                    fullStories = showNews,
                    h2hPlayerStats = comparisons,
                    onClickRelatedContent = onClickRelatedContent,
                    statsRowHeaderColor = primaryColor,
                    statsRowColor = accentColor,
                )
                "lineups" -> Column {

                    // Lineups are drawn only when both teams' lineups are available
                    if (competitionState != null && competitionState.homeLineup.isNotEmpty() && competitionState.awayLineup.isNotEmpty()) {

                        // statsMatch can be null here, because this branch checks only the
                        // lineups.
                        LineupsDrawer(
                            match = match,
                            lineup = competitionState,
                            statsMatch = statsMatch,
                            onPlayerClick = onPlayerClick
                        )
                    } else {
                        // Reached when competitionState is null or either team's lineup is empty,
                        // for example when a home lineup is present but the away lineup is empty.
                        EmptyLineups(match.details.name)
                    }
                }

                "stats" ->
                    ShowLiveStats(
                        matchDetail = match,
                        onAllCompetitionsClick = onAllCompetitionsClick,
                        primaryColor = color,
                        secondaryColor = contentColor,
                        statsMatch = statsMatch,
                        h2hMatch = h2hMatch,
                        accumulatedStats = accumulatedStats,
                        classificationItems = classificationItems,
                    )

                else -> Unit
            }
        }
    }
}

/** [PreviewScreen] under the names the match detail screen passes its arguments by. */
@Composable
fun previewScreen(
    previewTabs: List<CategoryModel>,
    match: MatchDetail,
    initialIndex: Int,
    team1Color: Color? = null,
    team2Color: Color? = null,
    onNavigateToVideo: (provider: String, url: String) -> Unit,
    onNavigateToExtraClassification: (playerId: String) -> Unit,
    onClickCompetition: () -> Unit,
    playerStatsMap: Map<String, Pair<FootballBarDataStatPlayerModel, FootballBarDataStatPlayerModel>>?,
    matchTabs: List<ClassificationItem>?,
    onNavigateToSetLanguage: () -> Unit,
    gridConfig: GridConfig,
    config: AppConfig,
    relatedContent: List<RelatedContentItem>?,
    primaryColor: Color?,
    secondaryColor: Color?,
    competitionState: CompetitionState?,
    statsMatch: StatsMatch?,
    h2hMatch: H2hMatch?,
    accumulatedStatsInfo: AccumulatedStatsInfo?,
    considerCutHeight: Boolean,
    forcedTab: Boolean,
) = PreviewScreen(
    previewTabs, match, initialIndex, team1Color, team2Color, onNavigateToVideo, onNavigateToExtraClassification,
    onClickCompetition, playerStatsMap, matchTabs, onNavigateToSetLanguage, gridConfig, config, relatedContent,
    primaryColor, secondaryColor, competitionState, statsMatch, h2hMatch, accumulatedStatsInfo, considerCutHeight, forcedTab,
)
