/*
 * Routes a GamesItem tap to the football-match layout for its id, scoped to the competition set on
 * the team module's preset.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.domain.grid.Module
import app.format.NavRoutes
import games.GamesItem
import app.navigation.CompetitionTypeEnum

private class GamesItemMatchClickLambda(private val navController: NavController?, private val team: Module) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        // Does nothing when navController is null; the competition value is passed as is, with no
        // empty-string fallback.
        navController?.let { nav ->
            NavRoutes.navigateToLayoutWithSource(
                navController = nav,
                type = CompetitionTypeEnum.FOOTBALL_MATCH.type,
                id = gamesItem.id,
                competitionId = team.modulePreset.competition,
            )
        }
    }
}
