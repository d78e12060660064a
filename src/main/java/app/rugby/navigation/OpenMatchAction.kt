/*
 * Opens the player detail page for the invoked player's id; with a null controller the call does
 * nothing.
 */
package app.rugby.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.rugby.position.Player2

class OpenMatchAction(private val navController: NavController?) : (Player2) -> Unit {
    override fun invoke(player: Player2) {
        navController?.let {
            player.let { selected -> NavRoutes.navigateToPlayerDetail(it, selected.id) }
        }
    }
}
