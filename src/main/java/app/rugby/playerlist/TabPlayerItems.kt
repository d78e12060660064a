/*
 * Draws the player at the given position in items, choosing one of three row composables by card
 * type. Each row gets the player, a true flag and the click callback.
 */
package app.rugby.playerlist

import androidx.compose.runtime.Composable
import app.rugby.position.Player2
import rugby.playerrow.PlayerRow
import rugby.playerrow.PlayerRowComposables
import rugby.playerrow.RugbyPlayerRowC
import rugby.lineup.RugbyPlayersListCard

@Composable
internal fun TabPlayerItems(
    tabType: RugbyPlayersListCard,
    items: List<Player2>,
    onItemClick: (Player2) -> Unit,
    index: Int,
) {
    run {
        // index must be within the bounds of items, or this access throws
        // IndexOutOfBoundsException.
        val rugbyPlayer = items[index]

        when (tabType) {
            RugbyPlayersListCard.A -> PlayerRow(rugbyPlayer, true, onItemClick)
            RugbyPlayersListCard.B -> PlayerRowComposables.rugbyPlayerRow(rugbyPlayer, true, onItemClick)
            RugbyPlayersListCard.C -> RugbyPlayerRowC(rugbyPlayer, true, onItemClick)
        }
    }
}
