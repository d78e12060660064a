package belvotix

import androidx.compose.runtime.Composable
import app.football.squad.Player as Player2
import playerrow.PlayerRowB

/** A player of the competition list in the list design: a full-width row; a tap opens the player by id. */
@Composable
fun PlayerListItem(
    player: Player2,
    onClick: (player: Player2, playerId: String) -> Unit,
    viewModel: BelvoTixViewModel,
) {
    PlayerRowB(player, isFullWidth = true, onPlayerClick = { onClick(it, it.id) })
}
