/*
 * Opens "more" after popping back through the latest "more" entry, so that entry is replaced
 * rather than stacked.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateToMoreAction3(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("more") {
            popUpTo("more") {
                inclusive = true
            }
        }
    }
}
