package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import games.GamesItem

/** Opens a football match's competition layout from a team's page, keeping the team in view. */
class TeamMatchClickAction(
    private val navController: NavController,
    private val teamId: String,
) : (GamesItem) -> Unit {
    override fun invoke(game: GamesItem) {
        NavRoutes.navigateToCompetitionLayout(
            navController = navController,
            layoutType = CompetitionTypeEnum.FOOTBALL_MATCH.value,
            itemId = game.id,
            teamId = teamId,
            competitionId = game.competition.id,
            source = game.competition.source,
        )
    }
}
