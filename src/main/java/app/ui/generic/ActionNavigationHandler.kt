/*
 * Turns a team tap inside a grid module into navigation to that team's source screen. The module
 * preset's mode picks the source type, and the preset's competition is passed along, or an empty
 * string when it is null.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.content.model.ClientType
import app.domain.grid.Module
import app.format.NavRoutes
import config.ConfigMode

internal class ActionNavigationHandler(
    private val navController: NavController?,
    private val action: Module,
) : (String, String, String, ClientType?) -> Unit {
    override fun invoke(teamId: String, teamName: String, color: String, clientType: ClientType?) {
        val configMode = action.modulePreset.mode
        // MIXED is handled like CLIENT, and MASTER or any other mode falls back to MASTER.
        val type = when (configMode) {
            ConfigMode.CLIENT, ConfigMode.MIXED -> ConfigMode.CLIENT.type
            ConfigMode.MASTER -> ConfigMode.MASTER.type
            else -> ConfigMode.MASTER.type
        }
        navController?.let {
            NavRoutes.navigateToSourceTeam(
                it, source = type, teamId = teamId,
                competitionId = action.modulePreset.competition ?: ""
            )
        }
    }
}
