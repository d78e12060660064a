/*
 * Wraps a NavController as a string callback that passes each action to
 * NavRoutes.navigateToFilter.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class ActionStringHandler(val navController: NavController) : (String) -> Unit {
    override fun invoke(action: String) {
        NavRoutes.navigateToFilter(navController, action)
    }
}
