/*
 * Navigates to the "more" route, applying the PopUpToMoreInclusive options to the back stack.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateToMore(
    private val navController: NavController,
): () -> Unit {
    override fun invoke() {
        navController.navigate(route = "more", PopUpToMoreInclusive)
    }
}
