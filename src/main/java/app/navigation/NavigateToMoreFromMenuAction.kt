/*
 * Callback that navigates to the "more" route, with NavigateMorePopUpSecondAction supplying the
 * navigation options.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateToMoreFromMenuAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("more", NavigateMorePopUpSecondAction)
    }
}
