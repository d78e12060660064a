package peltarel.content

import androidx.navigation.NavController
import games.GamesItem
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes

class MatchClickHandler(
    private val navController: NavController?
) : (GamesItem) -> Unit{
    override fun invoke(gamesItem: GamesItem) {
        // An empty id or a missing NavController skips navigation, so no match screen opens
        // with a blank id.
        if (gamesItem.id.isNotEmpty() && navController != null) {
            NavRoutes.navigateToLayoutWithSource(
                navController = navController,
                type = CompetitionTypeEnum.FOOTBALL_MATCH.value,
                id = gamesItem.id
            )
        }
    }
}
