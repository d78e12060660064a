/*
 * Callback that takes one string and passes it unchanged, with the held controller, to
 * NavRoutes.navigateToFilter.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

internal class ActionClickAction(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        NavRoutes.navigateToFilter(
            navController,
            p1
        )
    }
}
