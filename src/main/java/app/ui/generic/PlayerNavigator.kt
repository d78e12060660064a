/*
 * Opens a player screen by player id, passing the module, the metadata collections and a true flag
 * to NavRoutes.navigateToPlayer.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.football.squad.Player as Player2
import app.format.NavRoutes

private class PlayerNavigator(
    private val navController: NavController?,
    private val screen: Module,
    private val matches: List<MetadataCollection>
) : (Player2) -> Unit {
    override fun invoke(player: Player2) {
        // Without a navigation controller nothing happens.
        navController?.let {
            NavRoutes.navigateToPlayer(it, player.id, screen, matches, true)
        }
    }
}
