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
import app.ui.live.showLiveStats
import kotlinx.coroutines.CoroutineScope as j0_2
import football.ui.lineups.EmptyLineups
import football.ui.lineups.LineupsDrawer

/** Per-tab post content keyed by [CategoryModel.key] in the pager body. */
internal class PostPagerContent(
    private val tabs: List<CategoryModel>,
    private val post: MatchDetail,
    private val onRefresh: () -> Unit,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val stats: StatsMatch,
    private val statsConfig: H2hMatch,
    private val statsStyle: AccumulatedStatsInfo,
    private val statsList: List<ClassificationItem>,
    private val onMediaLoaded: () -> Unit,
    private val summaryTitle: String,
    private val summaryMeta: GridConfig,
    private val summaryContent: AppConfig,
    private val onSummaryAction: (String, String) -> Unit,
    private val onSummaryClick: () -> Unit,
    private val onSummaryRetry: () -> Unit,
    private val summaryColor: Color,
    private val summaryExtras: MatchEvents,
    private val feedLabel: String,
    private val summaryItems: List<RelatedContentItem>,
    private val isLoading: Boolean,
    private val pageEvents: j0_2,
    private val pagerState: PagerState,
    private val onPageChanged: (Int) -> Unit,
    private val lineupsState: CompetitionState,
    private val onLineupClick: (String) -> Unit,
    private val feedState: CommentsMatch,
    private val feedTimestamp: Long,
    private val feedExpanded: Boolean,
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // page must be a valid index into tabs; an out-of-range page throws
        // IndexOutOfBoundsException instead of showing a blank page.
        val key = tabs[page].key
        // The tab key picks the page content. A key other than these five renders nothing, so a
        // new tab kind needs its own branch here.
        when (key) {
            "media" -> VerticalMoments(
                photos = post.media,
                onLoadFinished = onMediaLoaded,
            )
            "summary" -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A new PostTabClickHandler is built on each recomposition of this page. It gets
                // the pager state, the tab list and onPageChanged along with the summary data.
                SummaryDrawer(
                    title = summaryTitle,
                    description = summaryMeta,
                    content = summaryContent,
                    post = post,
                    onAction = onSummaryAction,
                    onClick = onSummaryClick,
                    onRetry = onSummaryRetry,
                    tintColor = summaryColor,
                    extras = summaryExtras,
                    onTabClick = PostTabClickHandler(pageEvents, pagerState, tabs, onPageChanged),
                    match = stats,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    feedLabel = feedLabel,
                    items = summaryItems,
                    isLoading = isLoading,
                )
            }
            "stats" -> showLiveStats(
                post = post,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                styles = stats,
                config = statsConfig,
                tabStyle = statsStyle,
                metric = statsList,
                onStart = onRefresh,
            )
            "lineups" -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both team fields must be non-empty before lineups are drawn. If either is empty,
                // only the headline placeholder is shown.
                if (post.homeTeam.isNotEmpty() && post.awayTeam.isNotEmpty()) {
                    LineupsDrawer(
                        post = post,
                        competition = lineupsState,
                        season = stats,
                        onPlayer = onLineupClick,
                    )
                } else {
                    // This fallback reads only post.lineupHeadline.title, so it still renders when
                    // team data is missing.
                    EmptyLineups(post.lineupHeadline.title)
                }
            }
            "feed" -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The feed reuses the shared primary and secondary colours, so the feed, summary
                // and stats pages are tinted alike.
                FeedDrawer(
                    post = post,
                    comments = feedState,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    timeLabel = feedLabel,
                    likes = feedTimestamp,
                    liveUpdates = feedExpanded,
                )
            }
        }
    }
}
