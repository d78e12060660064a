/*
 * Opens a team's source screen, using the first metadata collection's source as the route type and
 * its targetEntityId as the last argument.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.content.model.ClientType
import app.domain.grid.MetadataCollection
import app.format.NavRoutes

internal class TeamSelectCallback(
    private val matches: List<MetadataCollection>,
    private val navController: NavController?,
) : (String, ClientType) -> Unit {
    override fun invoke(teamId: String, clientType: ClientType) {
        matches.firstOrNull()?.let { collection ->
            if (collection.source.isNotEmpty() && teamId.isNotEmpty()) {
                navController?.let { nav ->
                    NavRoutes.navigateToSourceTeam(nav, collection.source, teamId, collection.targetEntityId)
                }
            }
        }
    }
}
