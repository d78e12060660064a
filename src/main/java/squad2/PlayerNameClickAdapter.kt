package squad2

import app.rugby.position.Player2

/**
 * Adapts a player id click callback to a player click callback.
 */
class PlayerNameClickAdapter(
    private val onNameClick: (String) -> Unit,
) : (Player2) -> Unit {
    /**
     * Forwards only the player's id to the wrapped callback.
     */
    override fun invoke(player: Player2) = onNameClick(player.id)
}
