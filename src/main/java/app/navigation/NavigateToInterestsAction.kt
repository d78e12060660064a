/*
 * Callback that navigates the held controller to the "interests" route with default options.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateToInterestsAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("interests")
    }
}
