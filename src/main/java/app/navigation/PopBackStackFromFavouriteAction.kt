/*
 * Pops the current entry, discarding whether anything was actually popped.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackFromFavouriteAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
