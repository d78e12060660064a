/*
 * Opens the team competition page for the given team id, as a rugby competition team; a null
 * controller makes it a no-op.
 */
package app.rugby.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.rugby.stats.RugbyPageType

class OpenTeamAction(private val navController: NavController?) : (String) -> Unit {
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
