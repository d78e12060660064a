/*
 * Turns a team tap into navigation to the team page, and does nothing when no controller was
 * given.
 */
package peltarel

import androidx.navigation.NavController
import app.navigation.ComparatorNavigation
import app.format.navigateToSourceTeam

/**
 * Handler que navega al hub de equipo.
 */
class TeamNavigationHandler(
    private val navController: NavController?,
) : (String, ComparatorNavigation?) -> Unit {
    override fun invoke(teamId: String, competition: ComparatorNavigation?) {
        navController?.let { controller ->
            val source = competition?.source?.takeIf { it.isNotEmpty() } ?: "client"
            // The source falls back to "client" and the name falls back to the competition id,
            // then to an empty string.
            val name = competition?.name?.takeIf { it.isNotEmpty() } ?: (competition?.id ?: "")
            controller.navigateToSourceTeam(source, teamId, name)
        }
    }
}
