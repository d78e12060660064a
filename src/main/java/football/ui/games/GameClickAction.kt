/*
 * Binds one game to a click callback as a no-argument action.
 */
package football.ui.games

import games.GamesItem

class GameClickAction(private val game: GamesItem, private val onGameClick: (GamesItem) -> Unit) : () -> Unit {
    override fun invoke() {
        onGameClick(game)
    }
}
