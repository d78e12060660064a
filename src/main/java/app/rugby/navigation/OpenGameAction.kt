/*
 * Navigates to a rugby match page for the invoked game, passing its id and competition id but no
 * team id.
 */
package app.rugby.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import rugby.RugbyGamesItem
import app.rugby.stats.RugbyPageType

class OpenGameAction(private val navController: NavController?) : (RugbyGamesItem) -> Unit {
  override fun invoke(game: RugbyGamesItem) {
    // An empty game id or a null controller makes the call do nothing.
    game.id.takeIf { it.isNotEmpty() }?.let { id ->
      navController?.let {
        NavRoutes.navigateToCompetitionLayout(
          it,
          RugbyPageType.RUGBY_MATCH.type,
          id,
          null,
          game.competition?.id,
        )
      }
    }
  }
}
