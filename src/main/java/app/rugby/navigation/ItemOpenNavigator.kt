/*
 * Wraps an optional NavController as a player-click callback that opens the player detail route
 * using the player's id, and does nothing when the controller is null.
 */
package app.rugby.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.rugby.position.Player2

internal class ItemOpenNavigator(private val navController: NavController?) : (Player2) -> Unit {
    override fun invoke(player: Player2) {
        navController?.let { controller ->
            NavRoutes.navigateToPlayerDetail(
                controller,
                player.id
            )
        }
    }
}
