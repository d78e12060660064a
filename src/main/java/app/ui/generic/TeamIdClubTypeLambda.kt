/*
 * Navigates to a team's source screen from a team id, mapping the team module's preset mode to a
 * route type and passing the preset's competition.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.content.model.ClientType
import app.domain.grid.Module
import app.format.NavRoutes
import config.ConfigMode

private class TeamIdClubTypeLambda(private val team: Module, private val navController: NavController?) : (String, ClientType) -> Unit {
    override fun invoke(teamId: String, clientType: ClientType) {
        // Mixed mode is treated as client; a missing mode yields no type.
        val type = when (team.modulePreset.mode) {
            ConfigMode.MASTER -> ConfigMode.MASTER.type
            ConfigMode.CLIENT, ConfigMode.MIXED -> ConfigMode.CLIENT.type
            else -> null
        }
        // The type can reach navigateToSourceTeam as null; a null competition becomes an empty
        // string, and with no NavController nothing happens.
        navController?.let { nav ->
            NavRoutes.navigateToSourceTeam(nav, type, teamId, team.modulePreset.competition ?: "")
        }
    }
}
