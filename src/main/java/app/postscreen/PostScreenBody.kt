/*
 * Stores a full PostScreen argument set in read-only fields and, being itself a composable
 * function object, replays that same call each time it is invoked. Because every field is a val,
 * one instance always replays the same values, and a PostScreen call with different arguments
 * needs a new instance. Adding, removing or reordering a PostScreen parameter means changing the
 * field list and the call in invoke together.
 */
package app.postscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import app.config.Config as AppConfig
import app.content.model.CategoryModel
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

/**
 * Re-runs [postScreen] with the arguments of its last call when its scope recomposes.
 */
internal class PostScreenRestart(
    private val counts: Int,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val defaults: Int,
    private val sync: Long,
    private val cobaltTerminalTheme: Color,
    private val cobaltOnTerminalTheme: Color,
    private val cobaltAccent: Color,
    private val content: AppConfig,
    private val networks: GridConfig,
    private val comments: CommentsMatch,
    private val extras: MatchEvents,
    private val match: H2hMatch,
    private val competition: CompetitionState,
    private val post: MatchDetail,
    private val statsLabel: AccumulatedStatsInfo,
    private val stats: StatsMatch,
    private val summary: String,
    private val summaryMeta: String,
    private val items: List<CategoryModel>,
    private val entries: List<ClassificationItem>,
    private val roundItems: List<RelatedContentItem>,
    private val onNavigateBack: () -> Unit,
    private val onNetworkAction: () -> Unit,
    private val onDismissPlayers: () -> Unit,
    private val onHighlightClick: () -> Unit,
    private val onTabSelected: (String) -> Unit,
    private val onPageSelected: (Int) -> Unit,
    private val onLineupsAction: (String, String) -> Unit,
    private val showClanChat: Boolean,
    private val isPopularEnabled: Boolean,
) : @Composable () -> Unit {

    /**
     * Every argument comes from the values captured when this object was built. The arguments
     * are positional, so their order must match the PostScreen signature exactly.
     */
    @Composable
    override fun invoke() {
        // Only some slips in this order fail to compile. Neighbours of one type swap without
        // error: summary and summaryMeta are both String, the three Colors are interchangeable,
        // onNavigateBack through onHighlightClick are all () -> Unit, and showClanChat and
        // isPopularEnabled are both Boolean. For example, swapping summary and summaryMeta still
        // builds but gives each string to the other parameter.
        PostScreen(
            counts,
            sync,
            cobaltTerminalTheme,
            cobaltOnTerminalTheme,
            cobaltAccent,
            content,
            networks,
            comments,
            extras,
            match,
            competition,
            post,
            statsLabel,
            stats,
            summary,
            summaryMeta,
            items,
            entries,
            roundItems,
            onNavigateBack,
            onNetworkAction,
            onDismissPlayers,
            onHighlightClick,
            onTabSelected,
            onPageSelected,
            onLineupsAction,
            showClanChat,
            isPopularEnabled,
        )
    }
}
