/*
 * Player click callback that forwards the player id to NavRoutes.navigateToPlayerDetail.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class PlayerNavigateAction(val navController: NavController) : (String) -> Unit {
    override fun invoke(playerId: String) {
        NavRoutes.navigateToPlayerDetail(navController, playerId)
    }
}
