/*
 * Turns a team id into navigation to the team competition page, tagged with the
 * RUGBY_COMPETITION_TEAM page type, and drops the call when no NavController exists.
 */
package app.rugby.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.rugby.stats.RugbyPageType

internal class RugbyTeamNavigator(private val navController: NavController?) : (String) -> Unit {
    override fun invoke(teamId: String) {
        navController?.let {
            NavRoutes.navigateToTeamCompetition(
                it,
                RugbyPageType.RUGBY_COMPETITION_TEAM.type,
                teamId
            )
        }
    }
}
