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
            // Without a comparator, the source falls back to "client".
            val source = comparator?.source ?: "client"
            // Uses the comparator's shortName if it is non-empty, then the comparator's name, then
            // the constructor's team name.
            val teamName = comparator?.let {
                if (!it.shortName.isNullOrEmpty()) it.shortName else comparator.name
            } ?: team.name
            NavRoutes.navigateToSourceTeam(
                navController = navController,
                source = source,
                teamId = teamId,
                competitionId = teamName
            )
        }
    }
}
