/*
 * Destination body for the favourite-player screen, rebuilt on every composition from the held
 * snackbar host and controller. Back is delegated to PopBackStackFromFavouriteAction. Logout goes
 * through NavigateMoreAction, which opens "more" while popping any "more" entry already stacked,
 * so the user lands on one fresh "more" screen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.favourites.FavouritePlayerScreen

class FavouritePlayerComposable(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        FavouritePlayerScreen(
            snackbarHostState = snackbarHostState,
            onBack = PopBackStackFromFavouriteAction(navController),
            onLogout = NavigateMoreAction(navController),
        )
    }
}
