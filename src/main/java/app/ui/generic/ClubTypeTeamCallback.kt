/*
 * Turns a team selection into navigation to that team's source screen, taking the route type from
 * the module preset's mode and the competition from the same preset.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.content.model.ClientType
import app.domain.grid.Module
import app.format.NavRoutes
import config.ConfigMode

internal class ClubTypeTeamCallback(
    private val team: Module,
    private val navController: NavController?,
) : (String, String, String, ClientType) -> Unit {
    override fun invoke(teamId: String, secondValue: String, thirdValue: String, clientType: ClientType) {
        // Any mode other than master falls back to the client type.
        val type = when (team.modulePreset.mode) {
            // For example, a preset in MIXED mode yields the same type as CLIENT.
            ConfigMode.MASTER -> ConfigMode.MASTER.type
            ConfigMode.CLIENT, ConfigMode.MIXED -> ConfigMode.CLIENT.type
            else -> ConfigMode.CLIENT.type
        }

        // A null competition is passed as an empty string, and without a NavController nothing
        // happens.
        navController?.let { nav ->
            NavRoutes.navigateToSourceTeam(nav, type, teamId, team.modulePreset.competition ?: "")
        }
    }
}
