package app.navigation

import androidx.navigation.NavController

class NavigateToMoreAction2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Navigates to route "more"; NavigateMorePopUpExclusive sets which entries get popped.
        navController.navigate("more", NavigateMorePopUpExclusive.instance)
    }
}
