/*
 * Renders a team's stats tab as a full-width column with 32dp bottom padding. An optional edition
 * selector header sits above the team stats drawer. One overload takes ready, non-null data. The
 * pager overload accepts nullable inputs, normalises them and forwards to the first.
 */
package teamdetail.stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.content.model.CommonPlayer
import app.content.model.SelectorOption
import app.ui.components.ImageOrTextSelector
import app.ui.stats2.TeamDetailGarroZaDrawer
import androidx.compose.ui.graphics.Color
import teamstats.model.TeamStatsUIModel

@Composable
fun TabStatsDrawer(
    selectedOption: SelectorOption?,
    onOpenBottomSheetEditions: () -> Unit,
    hideHeader: Boolean,
    teamName: String,
    stats: TeamStatsUIModel,
    color: Long,
    players: List<CommonPlayer>,
    onPlayerClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // hideHeader true drops the selector, so the drawer becomes the first child and still
        // keeps its own top padding.
        if (!hideHeader)
            ImageOrTextSelector(
                null,
                selectedOption?.label ?: "",
                { onOpenBottomSheetEditions() },
                Modifier
            )
        // The Long colour is turned into a Compose Color here, so callers pass a packed ARGB value
        // rather than a Color.
        TeamDetailGarroZaDrawer(
            modifier = Modifier
                .padding(top = 32.dp)
                .semantics { },
            teamName,
            stats,
            Color(color),
            players,
            onPlayerClick
        )
    }
}

/**
 * The stats tab as the team page's pager calls it: nothing until the team's stats are loaded; the
 * header shows when [showHeader].
 */
@JvmName("TabStatsDrawerOfPager")
@Composable
fun TabStatsDrawer(
    selectedOption: SelectorOption?,
    onOpenBottomSheetEditions: () -> Unit,
    showHeader: Boolean,
    title: String?,
    teamStats: TeamStatsUIModel?,
    colorArgb: Long,
    players: List<CommonPlayer>?,
    onPlayerClick: (String) -> Unit,
) {
    // Until the team stats are non-null nothing is emitted, not even the header.
    teamStats?.let {
        // The flag is negated because the inner overload asks whether to hide. A null title
        // becomes empty text and null players an empty list.
        TabStatsDrawer(selectedOption, onOpenBottomSheetEditions, !showHeader, title.orEmpty(), it, colorArgb, players.orEmpty(), onPlayerClick)
    }
}
