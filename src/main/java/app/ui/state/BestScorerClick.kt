package app.ui.state

import app.content.model.CommonPlayer

/**
 * A function object, so it can be passed where a () -> Unit is expected. It opens the top
 * scorer's player page through onPlayerClick.
 */
internal class BestScorerClick(
    private val player: CommonPlayer,
    private val onPlayerClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPlayerClick(player.id)
    }
}
