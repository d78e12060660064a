/*
 * Draws a module's players in one horizontal lazy row spaced 8 dp apart, picking each card's
 * composable from the lineup card design; every design but D is also told whether the card should
 * fill the width.
 */
package rugby.players.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.rugby.position.Player2
import rugby.lineup.RugbyAppPlayersCard
import rugby.playerrow.PlayerRow
import rugby.playerrow.PlayerRowComposables
import rugby.playerrow.RugbyPlayerRowC
import rugby.playerrow.RugbyPlayerRowD

/**
 * The players of a module as a row of cards in the module's card design; a single player's card
 * takes the full width.
 */
@Composable
fun RugbyPlayersGrid(
    primaryLineupCard: RugbyAppPlayersCard,
    players: List<Player2>,
    onPlayerClick: (Player2) -> Unit
) {
    // True only for exactly one player, so two or more cards keep their own width, and an empty
    // list draws nothing at all.
    val fullWidth = players.size == 1
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(players) { player ->
            when (primaryLineupCard) {
                RugbyAppPlayersCard.A -> PlayerRow(player, fullWidth, onPlayerClick)
                RugbyAppPlayersCard.B -> PlayerRowComposables.rugbyPlayerRow(player, fullWidth, onPlayerClick)
                RugbyAppPlayersCard.C -> RugbyPlayerRowC(player, fullWidth, onPlayerClick)
                RugbyAppPlayersCard.D -> RugbyPlayerRowD(player, onPlayerClick)
            }
        }
    }
}
