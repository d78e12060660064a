package belvotix

import androidx.compose.runtime.Composable
import app.football.squad.Player as Player2
import playercard.PlayerItem

/** A player of the competition list in the grid design: a card; a tap opens the player by id. */
@Composable
fun PlayerGridCard(
    player: Player2,
    onClick: (player: Player2, playerId: String) -> Unit,
    viewModel: BelvoTixViewModel,
) {
    PlayerItem(player, onPlayerClick = { onClick(it, it.id) })
}
