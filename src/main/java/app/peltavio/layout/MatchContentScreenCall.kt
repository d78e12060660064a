/*
 * Hands the match content module's arguments on to MatchContentScreen, almost all of them
 * unchanged but under other parameter names. The only value it computes is the player comparison
 * map. Whoever changes a caller must check which caller name ends up in which screen parameter.
 */
package app.peltavio.layout

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.match.CommentsMatch
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents
import app.domain.player.H2hMatch
import app.domain.tabs.AccumulatedStatsInfo
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.domain.tabs.StatsMatch
import app.lineup.CompetitionState
import app.state.Placeholder
import classification.ClassificationItem
import related.RelatedContentItem

/**
 * The match content module in the names the module list passes: the player comparison keeps the
 * stats both teams have a leader for, and a related content tap goes to [showVideoDetail] by type.
 */
@Composable
internal fun matchContentScreen(
    telemetry: AnalyticsTracker,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onRbasClick: () -> Unit,
    showVideoDetail: (String, String) -> Unit,
    update: (Placeholder) -> Unit,
    matchDetail: MatchDetail?,
    config: AppConfig,
    gridConfig: GridConfig,
    tabs: String,
    initialTab: String,
    colorPrimaryFormat: Color?,
    colorSecondaryFormat: Color?,
    showPlayerDetailById: (String) -> Unit,
    colorTertiaryFormat: Color?,
    onSetLanguage: () -> Unit,
    players: Map<String, Pair<FootballBarDataStatPlayerModel?, FootballBarDataStatPlayerModel?>>?,
    classificationItems: List<ClassificationItem>?,
    relatedContentItems: List<RelatedContentItem>?,
    matchEvents: MatchEvents?,
    headerColor: Color?,
    textColor: Color?,
    commentsMatch: CommentsMatch?,
    pageTitle: String?,
    competitionState: CompetitionState?,
    statsMatch: StatsMatch?,
    h2hMatch: H2hMatch?,
    accumulatedStats: AccumulatedStatsInfo?,
    showHeader: Boolean,
    showFooter: Boolean,
    matchId: Long,
    navController: (Int) -> Unit,
) {
    // The names do not line up one to one. onRbasClick fills onAllCompetitionsClick, tabs becomes
    // source, showHeader and showFooter fill isLoggedIn and isSubscribed, matchId fills
    // competitionId, and navController is passed as scrollState. Renaming or reordering parameters
    // here changes what the screen receives.
    MatchContentScreen(
        telemetry = telemetry,
        onLoginClick = onLoginClick,
        onRegisterClick = onRegisterClick,
        onAllCompetitionsClick = onRbasClick,
        onClickRelatedContent = showVideoDetail,
        isErrorOrEmptyModule = update,
        matchState = matchDetail,
        config = config,
        gridConfig = gridConfig,
        source = tabs,
        initialTab = initialTab,
        primaryColor = colorPrimaryFormat,
        secondaryColor = colorSecondaryFormat,
        onPlayerClick = showPlayerDetailById,
        tertiaryColor = colorTertiaryFormat,
        onSetLanguage = onSetLanguage,
        playerStats = players?.mapNotNull { (key, pair) ->
            val home = pair.first
            // When the players map is null, the safe calls skip this block, so the screen gets
            // null rather than an empty map.
            val away = pair.second
            // Stats without a leader on both sides are dropped, so every entry left holds two
            // non-null models. For example, {"goals": (a, b), "assists": (a, null)} becomes
            // {"goals": (a to b)}.
            if (home != null && away != null) key to (home to away) else null
        }?.toMap(),
        classification = classificationItems,
        relatedContent = relatedContentItems,
        events = matchEvents,
        primaryTextColor = headerColor,
        secondaryTextColor = textColor,
        comments = commentsMatch,
        matchTitle = pageTitle,
        competitionState = competitionState,
        statsMatch = statsMatch,
        h2hMatch = h2hMatch,
        accumulatedStats = accumulatedStats,
        isLoggedIn = showHeader,
        isSubscribed = showFooter,
        competitionId = matchId,
        scrollState = navController,
    )
}
