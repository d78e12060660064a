/*
 * Renders the body of one post pager page: the page index picks a tab, the tab's id string picks
 * one of five composables, and each composable is fed from fields fixed at construction. The
 * secondary constructor takes PostScreen's argument set and hands it on by position, so each field
 * holds the PostScreen value in the same slot, whatever the field's name suggests. The summary
 * page also receives the pagerState, coroutine scope and tab list, together with onPageChanged,
 * wrapped in a PostTabClickHandler, so its header works on the same pager state this body is
 * given.
 */
package app.postscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

import app.blaze.maker.VerticalMoments
import app.comment.ui.FeedDrawer
import app.content.model.CategoryModel
import app.config.Config as AppConfig
import app.domain.match.CommentsMatch
import classification.ClassificationItem
import app.lineup.CompetitionState
import app.domain.match.MatchEvents
import app.domain.grid.GridConfig
import app.domain.match.MatchDetail
import app.domain.player.H2hMatch
import related.RelatedContentItem
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.StatsMatch
import app.summary.SummaryDrawer
import app.ui.live.ShowLiveStats
import kotlinx.coroutines.CoroutineScope
import football.ui.lineups.EmptyLineups
import football.ui.lineups.LineupsDrawer

/** Per-tab post content keyed by [CategoryModel.id] in the pager body. */
internal class PostPagerContent(
    private val tabs: List<CategoryModel>,
    private val post: MatchDetail,
    private val onRefresh: () -> Unit,
    private val primaryColor: Color?,
    private val secondaryColor: Color?,
    private val stats: StatsMatch?,
    private val statsConfig: H2hMatch?,
    private val statsStyle: AccumulatedStatsInfo?,
    private val statsList: List<ClassificationItem>?,
    private val onMediaLoaded: () -> Unit,
    private val summaryTitle: String,
    private val summaryMeta: GridConfig,
    private val summaryContent: AppConfig,
    private val onSummaryAction: (String, String) -> Unit,
    private val onSummaryClick: () -> Unit,
    private val onSummaryRetry: () -> Unit,
    private val summaryColor: Color?,
    private val summaryExtras: MatchEvents?,
    private val feedLabel: String?,
    private val summaryItems: List<RelatedContentItem>?,
    private val isLoading: Boolean,
    private val pageEvents: CoroutineScope,
    private val pagerState: PagerState,
    private val onPageChanged: (Int) -> Unit,
    private val lineupsState: CompetitionState?,
    private val onLineupClick: (String) -> Unit,
    private val feedState: CommentsMatch?,
    private val feedTimestamp: Long,
    private val feedExpanded: Boolean,
) {
    /** The pager body as [PostScreen] builds it, under PostScreen's parameter names; [page] is given to invoke. */
    constructor(
        tabs: List<CategoryModel>,
        match: MatchDetail,
        infoMatch: List<ClassificationItem>?,
        eventsSummary: List<RelatedContentItem>?,
        statsMatch: StatsMatch?,
        h2hMatch: H2hMatch?,
        accumulatedStats: AccumulatedStatsInfo?,
        commentsMatch: CommentsMatch?,
        matchEvents: MatchEvents?,
        competitionState: CompetitionState?,
        config: AppConfig,
        gridConfig: GridConfig,
        page: Int,
        scope: CoroutineScope,
        listState: PagerState,
        onSetLanguage: () -> Unit,
        selectedDate: Long,
        source: String,
        pageId: String?,
        onPlayerClick: (String) -> Unit,
        onClickRelatedContent: (String, String) -> Unit,
        selectedColor: Color?,
        textColor: Color?,
        unselectedColor: Color?,
        onAllCompetitionsClick: () -> Unit,
        scrollState: (Int) -> Unit,
        isMaerialEnabled: Boolean,
        isSponsorProvidersOnboardingEnabled: Boolean,
        onLoginClick: () -> Unit,
        onRegisterClick: () -> Unit,
    ) : this(
        tabs, match, onAllCompetitionsClick, selectedColor, textColor, statsMatch, h2hMatch, accumulatedStats, infoMatch,
        onSetLanguage, source, gridConfig, config, onClickRelatedContent, onLoginClick, onRegisterClick, unselectedColor,
        matchEvents, pageId, eventsSummary, isMaerialEnabled, scope, listState, scrollState, competitionState, onPlayerClick,
        commentsMatch, selectedDate, isSponsorProvidersOnboardingEnabled,
    )

    /**
     * Takes the pager's page index and draws that page; the method keeps no state of its own, and
     * every value it shows comes from the fields set when this object was built.
     */
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // The page must lie in 0 until tabs.size, or the list lookup throws; PostPageCount reports
        // tabs.size, which keeps pager indices in range when both are given the same list.
        // Example: tabs with ids summary, stats, lineups and page 2 give the key lineups.
        val key = tabs[page].id
        // Ids are matched as exact, case-sensitive strings and the when has no else branch, so a
        // tab whose id is none of media, summary, stats, lineups or feed yields an empty page
        // rather than an error; duplicate ids render the same content on each of their pages.
        when (key) {
            "media" -> VerticalMoments(
                wscTags = post.wscTags,
                onSetLanguage = onMediaLoaded,
            )
            "summary" -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Read the fields by their constructor slot, not their names: summaryTitle holds
                // source, summaryMeta holds gridConfig, onSummaryClick and onSummaryRetry hold
                // onLoginClick and onRegisterClick, summaryColor holds unselectedColor, feedLabel
                // holds pageId and isLoading holds isMaerialEnabled, so each reaches the
                // SummaryDrawer parameter of the matching PostScreen name. A new
                // PostTabClickHandler is created each time this page recomposes.
                SummaryDrawer(
                    source = summaryTitle,
                    gridConfig = summaryMeta,
                    config = summaryContent,
                    matchDetailResponse = post,
                    onClickRelatedContent = onSummaryAction,
                    onLoginClick = onSummaryClick,
                    onRegisterClick = onSummaryRetry,
                    accentColor = summaryColor,
                    matchEvent = summaryExtras,
                    onHeaderAction = PostTabClickHandler(pageEvents, pagerState, tabs, onPageChanged),
                    hStats = stats,
                    homeColor = primaryColor,
                    awayColor = secondaryColor,
                    language = feedLabel,
                    relatedArticles = summaryItems,
                    showAdsInRelatedContent = isLoading,
                )
            }
            "stats" -> ShowLiveStats(
                matchDetail = post,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                statsMatch = stats,
                h2hMatch = statsConfig,
                accumulatedStats = statsStyle,
                classificationItems = statsList,
                onAllCompetitionsClick = onRefresh,
            )
            "lineups" -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both formations must be non-empty before lineups are drawn. If either is empty,
                // only the headline placeholder is shown.
                if (post.homeFormation.isNotEmpty() && post.awayFormation.isNotEmpty()) {
                    // lineupsState carries PostScreen's competitionState and may be null, and
                    // onLineupClick carries onPlayerClick, which is forwarded unchanged as the
                    // drawer's player click.
                    LineupsDrawer(
                        match = post,
                        lineup = lineupsState,
                        statsMatch = stats,
                        onPlayerClick = onLineupClick,
                    )
                } else {
                    // This fallback reads only post.details.name, so it still renders when
                    // team data is missing.
                    EmptyLineups(post.details.name)
                }
            }
            "feed" -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // feedLabel, which holds pageId, is also passed to SummaryDrawer as language;
                // colorResult receives feedTimestamp, which holds selectedDate, and
                // isSwipeToTeamEnable receives feedExpanded, which holds
                // isSponsorProvidersOnboardingEnabled, so changing either PostScreen argument
                // changes this page.
                FeedDrawer(
                    match = post,
                    comments = feedState,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    teamSelected = feedLabel,
                    colorResult = feedTimestamp,
                    isSwipeToTeamEnable = feedExpanded,
                )
            }
        }
    }
}
