/*
 * Callback that navigates the held controller to the "favourites" route with default options.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateToFavouritesAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("favourites")
    }
}
