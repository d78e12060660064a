/*
 * Opens a rugby match page for a game, also passing a team id taken from the first metadata entry
 * when that entry targets a team.
 */
package app.rugby.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.domain.grid.MetadataCollection
import rugby.RugbyGamesItem
import app.rugby.stats.RugbyPageType

class OpenTeamMatchAction(
  private val teams: List<MetadataCollection>,
  private val navController: NavController?,
) : (RugbyGamesItem) -> Unit {
  override fun invoke(game: RugbyGamesItem) {
    // Nothing happens if the list is empty, the controller is null or the game id is empty; a
    // non-team target sends an empty string.
    teams.firstOrNull()?.let { team ->
      navController?.let {
        game.id.takeIf { it.isNotEmpty() }?.let { id ->
          NavRoutes.navigateToCompetitionLayout(
            it,
            RugbyPageType.RUGBY_MATCH.type,
            id,
            if (team.targetEntity == "team") team.targetEntityId else "",
            game.competition?.id,
          )
        }
      }
    }
  }
}
