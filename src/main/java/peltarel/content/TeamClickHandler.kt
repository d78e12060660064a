/*
 * Opens a team's screen for a clicked team id, taking source and competition from the passed
 * comparator when present, else from defaults; requires a NavController.
 */
package peltarel.content

import androidx.navigation.NavController
import app.navigation.ComparatorNavigation
import app.format.NavRoutes

class TeamClickHandler(
    private val navController: NavController?,
    private val team: ComparatorNavigation,
) : (String, ComparatorNavigation?) -> Unit {
    override fun invoke(teamId: String, comparator: ComparatorNavigation?) {
        navController?.let {
            // Without a comparator or its source, the source falls back to "client".
            val source = comparator?.source ?: "client"
            // The selected edition's competition id, else the screen's competition's.
            val competitionId = comparator?.id ?: team.id
            NavRoutes.navigateToSourceTeam(
                navController = navController,
                source = source,
                teamId = teamId,
                competitionId = competitionId
            )
        }
    }
}
