/*
 * Renders a squad as position sections of player cards, two per row. Players with a null position
 * are dropped, the rest are grouped under a header key, and the groups are ordered with
 * DescendingStringComparator. Each card passes taps to the caller's onPlayerClick, and an empty
 * grouping shows EmptyView instead.
 */
package squad2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.rugby.position.Player2
import app.theme.AppTheme
import com.weldaria.maker.common.R
import garlatra.components.RugbyCompetitionPlayerCardA as drawSquadInfoItem
import ui.error.EmptyView

@Composable
fun drawSquadTab(
    rugbySquad: List<Player2>,
    onPlayerClick: (Player2) -> Unit,
) {
    // Group players by position name, falling back to the position code when the name is empty
    val squadMap = rugbySquad.filter { it.position != null }.groupBy {
        "${it.position?.ifEmpty { it.positionCode.toString().ifEmpty { "" } }}S"
    }.toSortedMap(
        DescendingStringComparator(),
    )

    // The map is empty both for an empty list and when every player's position is null, because
    // those players are filtered out before grouping.
    when {
        squadMap.isEmpty() -> EmptyView(
            text = stringResource(id = R.string.rugby_teamdetail_no_info_available),
        )
        else -> Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = AppTheme.dimens.spacing,
                    vertical = AppTheme.dimens.verticalPadding,
                ),
            verticalArrangement = Arrangement.spacedBy(
                AppTheme.dimens.spacing,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each key is the position text plus a trailing S. For example, "Prop" gives "PropS",
            // and an empty position whose positionCode prints as 3 gives "3S". Descending order
            // puts "WingS" before "PropS".
            squadMap.forEach {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The section header is indented, capped at two lines and ellipsized beyond
                    // that.
                    Text(
                        text = it.key,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimens.textIndent,
                            ),
                        color = LocalContentColor.current,
                        style = AppTheme.typography.body,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                // Splits the section into rows of at most two cards, in list order. For example,
                // five players give rows of 2, 2 and 1.
                it.value
                    .chunked(2)
                    .forEach { players ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Each card sits in an equal-weight Box, so two cards split the row
                            // width evenly.
                            players.forEach { player ->
                                Box(
                                    modifier = Modifier.weight(1F),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    drawSquadInfoItem(
                                        player = player,
                                        onPlayerClick = onPlayerClick,
                                    )
                                }
                            }
                            // A lone last card gets an equal-weight spacer beside it, so it keeps
                            // half the row width instead of stretching across it.
                            if (players.size == 1) {
                                Spacer(modifier = Modifier.weight(1F))
                            }
                        }
                    }
            }
        }
    }
}
