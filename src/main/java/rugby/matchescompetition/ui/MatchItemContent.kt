package rugby.matchescompetition.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rugby.RugbyGamesItem

/**
 * Item content for the current-week row: draws the game at the given index in a fixed 120x154 dp cell.
 */
fun matchItemContent(
    games: List<RugbyGamesItem>,
    selected: Boolean,
    onItemClick: (RugbyGamesItem) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    RugbyMatchCurrentWeekItem(
        game = games[index],
        modifier = Modifier.width(120.dp).height(154.dp),
        isHighlighted = selected,
        onGameClick = onItemClick,
    )
}
