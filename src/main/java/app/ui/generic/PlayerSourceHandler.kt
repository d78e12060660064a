/*
 * Opens a player screen by id with the module, the metadata collections and a true flag, but only
 * for one source value.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.football.squad.Player as Player2
import app.format.NavRoutes
import config.ConfigMode

@Suppress("NAME_SHADOWING")
private class PlayerSourceHandler(
    private val navController: NavController?,
    private val screen: Module,
    private val matches: List<MetadataCollection>
) : (Player2, String) -> Unit {
    override fun invoke(player: Player2, source: String) {
        // Any source other than the client config mode's type is ignored, and so is a null
        // controller.
        if (source == ConfigMode.CLIENT.type) {
            navController?.let { nav ->
                NavRoutes.navigateToPlayer(nav, player.id, screen, matches, true)
            }
        }
    }
}
