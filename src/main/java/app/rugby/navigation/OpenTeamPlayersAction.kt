/*
 * Opens the team competition page for a team id, typed as a rugby competition team; without a
 * controller it does nothing.
 */
package app.rugby.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.rugby.stats.RugbyPageType

class OpenTeamPlayersAction(private val navController: NavController?) : (String) -> Unit {
  override fun invoke(teamId: String) {
    navController?.let {
      NavRoutes.navigateToTeamCompetition(
        navController = it,
        entityType = RugbyPageType.RUGBY_COMPETITION_TEAM.type,
        entityId = teamId,
      )
    }
  }
}
