/*
 * Passes any route string straight to NavRoutes.navigateToPlayerDefault on the held controller.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class NavigateToStringRouteAction(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(route: String) = NavRoutes.navigateToPlayerDefault(navController, route)
}
