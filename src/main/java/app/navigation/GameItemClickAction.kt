package app.navigation

import androidx.navigation.NavController
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes
import rugby.RugbyGamesItem

internal class GameItemClickAction(
    private val navController: NavController,
) : (RugbyGamesItem) -> Unit {
    /**
     * Opens the rugby match competition layout for the tapped game.
     */
    override fun invoke(p1: RugbyGamesItem) {
        val openMakerCompetitionRoute =
            CompetitionTypeEnum.RUGBY_MATCH.route()
        val matchId = p1.id
        // With no competition, the mapping id and source both pass through as null. isActivated is
        // always null on this path.
        val competitionId = p1.competition?.id
        val competitionSource = p1.competition?.source
        NavRoutes.navigateToCompetitionLayout(
            navController = navController,
            competitionModule = openMakerCompetitionRoute,
            competitionMatchId = matchId,
            isActivated = null,
            mappingId = competitionId,
            source = competitionSource,
        )
    }
}
