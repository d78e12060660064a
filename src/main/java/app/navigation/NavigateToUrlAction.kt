/*
 * Builds a callback that takes an AuthDestination and hands it, with the NavController, to
 * NavRoutes.navigateToDestination.
 */
package app.navigation

import androidx.navigation.NavController
import app.content.AuthDestination
import app.format.NavRoutes

fun NavigateToUrlAction(navController: NavController): (AuthDestination) -> Unit = object : (AuthDestination) -> Unit {
    override fun invoke(destinationUrl: AuthDestination) {
        NavRoutes.navigateToDestination(navController, destinationUrl)
    }
}
