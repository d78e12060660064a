/*
 * Opens a football match layout for a games item and takes the team id from the first metadata
 * collection.
 */
package app.ui.generic

import games.GamesItem
import app.navigation.CompetitionTypeEnum
import androidx.navigation.NavController
import app.domain.grid.MetadataCollection
import app.format.NavRoutes

@Suppress("NAME_SHADOWING")
private class MatchNavigatorForTeam(
    private val matches: List<MetadataCollection>,
    private val navController: NavController?
) : (GamesItem) -> Unit {
    override fun invoke(match: GamesItem) {
        val first = matches.firstOrNull()
        // The call is ignored when there is no metadata collection or the match id is empty, and
        // also when the controller is null.
        if (first != null && match.id.isNotEmpty()) {
            // The team id is sent only when the first collection targets "team"; for example,
            // targetEntity "league" sends an empty team id.
            navController?.let { nav ->
                NavRoutes.navigateToLayoutWithSource(
                    navController = nav,
                    type = CompetitionTypeEnum.FOOTBALL_MATCH.type,
                    id = match.id,
                    teamId = if (first.targetEntity == "team") first.targetEntityId else ""
                )
            }
        }
    }
}
