/*
 * Opens the default player screen only when the id is non-empty and the client type is LEAGUE.
 * Every other click is ignored.
 */
package app.navigation

import androidx.navigation.NavController
import app.content.model.ClientType
import app.format.NavRoutes

class LeagueClickHandler(
    private val navController: NavController,
) : (String, ClientType) -> Unit {
    override fun invoke(id: String, sportClientType: ClientType) {
        if (id.isNotEmpty() && sportClientType == ClientType.LEAGUE) {
            NavRoutes.navigateToPlayerDefault(navController, id)
        }
    }
}
