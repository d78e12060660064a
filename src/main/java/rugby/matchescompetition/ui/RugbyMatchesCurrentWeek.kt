/*
 * Shows the current week's rugby games. A single game is centred in a fixed-size card, while any
 * other count goes into a horizontally scrolling LazyRow. The click handler and the highlight flag
 * pass through unchanged.
 */
package rugby.matchescompetition.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import rugby.RugbyGamesItem

@Composable
fun RugbyMatchesCurrentWeek(
    games: List<RugbyGamesItem>,
    onGameClick: (RugbyGamesItem) -> Unit,
    selected: Boolean = true
) {
    // Only exactly one game takes this path; an empty list falls through to the LazyRow and shows
    // no items.
    if (games.size == 1) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 120 by 154 dp size applies only in the single-game case.
            RugbyMatchCurrentWeekItem(
                game = games.first(),
                modifier = Modifier.width(120.dp).height(154.dp),
                onGameClick = onGameClick,
                isHighlighted = selected
            )
        }
    } else {
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = AppTheme.dimensions.spacing
            ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing)
        ) {
            // The item count comes from games.size, and the same list is passed to
            // matchItemContent.
            items(count = games.size, itemContent = matchItemContent(
                games = games,
                selected = selected,
                onItemClick = onGameClick
            ))
        }
    }
}
