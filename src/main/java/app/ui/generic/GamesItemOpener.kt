/*
 * Opens the layout screen for a games item, always as the football match type, passing the team
 * from the module's preset as the team id.
 */
package app.ui.generic

import games.GamesItem
import app.navigation.CompetitionTypeEnum
import androidx.navigation.NavController
import app.domain.grid.Module
import app.format.NavRoutes

private class GamesItemOpener(
    private val navController: NavController?,
    private val screen: Module
) : (GamesItem) -> Unit {
    override fun invoke(match: GamesItem) {
        // Nothing happens when the navigation controller is null.
        navController?.let { nav ->
            NavRoutes.navigateToLayoutWithSource(
                navController = nav,
                type = CompetitionTypeEnum.FOOTBALL_MATCH.type,
                id = match.id,
                teamId = screen.modulePreset.team
            )
        }
    }
}
