/*
 * Adapts the player selection callback so it takes a player and passes only its id.
 */
package app.teamdetail

import app.football.squad.Player as Player2

class PlayerSelectCallback(
    private val onPlayerSelected: (String) -> Unit,
) : Function1<Player2, Unit> {

    override fun invoke(player: Player2) {
        onPlayerSelected(player.id)
    }
}
