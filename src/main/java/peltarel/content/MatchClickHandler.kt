package peltarel.content

import androidx.navigation.NavController
import games.GamesItem
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes

class MatchClickHandler(
    private val navController: NavController?
) : (GamesItem) -> Unit{
    override fun invoke(gamesItem: GamesItem) {
        // An empty matchId or a missing NavController skips navigation, so no match screen opens
        // with a blank id.
        if (gamesItem.matchId.isNotEmpty() && navController != null) {
            NavRoutes.navigateToLayoutWithSource(
                navController = navController,
                type = CompetitionTypeEnum.FOOTBALL_MATCH.value,
                id = gamesItem.matchId,
                name = gamesItem.navigation.name,
                source = gamesItem.navigation.source
            )
        }
    }
}
