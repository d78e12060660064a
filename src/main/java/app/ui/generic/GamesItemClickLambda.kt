/*
 * Opens the match layout for a tapped GamesItem, tagging it as a football match and passing the
 * competition of the held team module.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.domain.grid.Module
import app.format.NavRoutes
import games.GamesItem
import app.navigation.CompetitionTypeEnum

internal class GamesItemClickLambda(private val navController: NavController?, private val team: Module) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        // Without a NavController the tap is ignored; the competition goes through as is, with no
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
