/*
 * Forwards each action string it receives, together with the held controller, to the
 * filter-navigation helper.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class ActionNavigateHandler(
    private val navController: NavController
) : (String) -> Unit {

    override fun invoke(action: String) {
        NavRoutes.navigateToFilter(navController, action)
    }
}
