package peltarel.content

import androidx.navigation.NavController
import games.GamesItem
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes

class GamesItemNavigation(
    private val navController: NavController?
) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        // Opens the match layout using the item's id; does
        // nothing without a NavController.
        navController?.let {
            NavRoutes.navigateToLayoutWithSource(
                navController = navController,
                type = CompetitionTypeEnum.FOOTBALL_MATCH.value,
                id = gamesItem.id
            )
        }
    }
}
