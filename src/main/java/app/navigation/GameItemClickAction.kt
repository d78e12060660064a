/*
 * Click handler for a rugby game item that opens the competition layout for that match. It takes
 * the rugby-match layout route from CompetitionTypeEnum, the item's id, and the id and source of
 * its competition, then hands all four to NavRoutes with the held controller.
 */
package app.navigation

import androidx.navigation.NavController
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes
import rugby.RugbyGamesItem

internal class GameItemClickAction(
    private val navController: NavController,
) : (RugbyGamesItem) -> Unit {
    override fun invoke(p1: RugbyGamesItem) {
        val openMakerCompetitionRoute =
            CompetitionTypeEnum.RUGBY_MATCH.route()
        val matchId = p1.id
        // With no competition, the competition id and source both pass through as null.
        val competitionId = p1.competition?.id
        val competitionSource = p1.competition?.source
        NavRoutes.navigateToCompetitionLayout(
            navController = navController,
            layoutType = openMakerCompetitionRoute,
            itemId = matchId,
            competitionId = competitionId,
            source = competitionSource,
        )
    }
}
