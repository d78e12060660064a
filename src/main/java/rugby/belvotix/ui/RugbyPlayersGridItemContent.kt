/*
 * Returns the lazy-grid item lambda that renders each paged player with the card composable for
 * the chosen variant.
 */
package rugby.belvotix.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.rugby.position.Player2
import garlatra.components.PlayerCardVariant
import garlatra.components.RugbyCompetitionPlayerCardA
import garlatra.components.playerCardB

internal fun rugbyPlayersGridItemContent(
    players: LazyPagingItems<Player2>,
    variant: PlayerCardVariant,
    onPlayerClick: (Player2) -> Unit,
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    when (variant) {
        // Variants other than A and B render nothing, and both card paths assert that the item at
        // index is loaded, so a null placeholder throws.
        PlayerCardVariant.A -> RugbyCompetitionPlayerCardA(players[index]!!, onPlayerClick)
        PlayerCardVariant.B -> playerCardB(players[index]!!, onPlayerClick)
        else -> {}
    }
}
