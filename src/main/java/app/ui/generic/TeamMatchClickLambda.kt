/*
 * Opens a football-match layout for a tapped GamesItem, taking the team id from the first metadata
 * collection when that collection targets a team.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.format.NavRoutes
import app.domain.grid.MetadataCollection
import games.GamesItem
import app.navigation.CompetitionTypeEnum

private class TeamMatchClickLambda(private val matches: List<MetadataCollection>, private val navController: NavController?) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        val metadataCollection = matches.firstOrNull()
        // An empty matches list or an empty item id stops the tap before navigation.
        if (metadataCollection != null && gamesItem.id.isNotEmpty()) {
            navController?.let { nav ->
                NavRoutes.navigateToLayoutWithSource(
                    navController = nav,
                    type = CompetitionTypeEnum.FOOTBALL_MATCH.type,
                    id = gamesItem.id,
                    teamId = if (metadataCollection.targetEntity == "team") {
                        // For example, targetEntity "team" with targetEntityId "42" sends teamId
                        // 42, while any other targetEntity sends an empty teamId.
                        metadataCollection.targetEntityId
                    } else {
                        ""
                    },
                )
            }
        }
    }
}
