/*
 * Logged-out users go to the "more" route, with popUpTo "more" set by PopUpToInclusiveBuilder;
 * logged-in users go to main. isLoggedIn is fixed at construction.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class NavigateToMoreAction(
    private val isLoggedIn: Boolean,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (!isLoggedIn) {
            navController.navigate(route = "more", builder = PopUpToMoreOptions)
        } else {
            NavRoutes.navigateToMain(navController)
        }
    }
}
