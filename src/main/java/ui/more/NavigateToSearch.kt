/*
 * Navigates the given controller to the route "search" each time it is invoked.
 */
package ui.more

import androidx.navigation.NavController

internal class NavigateToSearch(
    private val navController: NavController
) {
    operator fun invoke() {
        navController.navigate("search")
    }
}
