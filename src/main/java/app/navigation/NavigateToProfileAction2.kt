/*
 * Navigates to the "profile" route with the pop-up options from NavigateMorePopUpExclusive.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateToProfileAction2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("profile", NavigateMorePopUpExclusive.instance)
    }
}
