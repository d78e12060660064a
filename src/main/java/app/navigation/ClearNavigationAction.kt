package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class ClearNavigationAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        // Uses the same filter route as ActionStringHandler, but with an empty action.
        NavRoutes.navigateToFilter(navController, "")
    }
}
