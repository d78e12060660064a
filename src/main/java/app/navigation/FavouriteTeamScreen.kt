/*
 * Navigation destination that renders the favourite-team content; the class is a composable of
 * scope and back-stack entry and ignores both. Back is delegated to
 * PopBackStackFromFavouriteAction.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.favourites.FavouriteTeamScreen as FavouriteTeamContent

internal class FavouriteTeamScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
) : @Composable
(
    (AnimatedContentScope, NavBackStackEntry) -> Unit
) {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        FavouriteTeamContent(
            snackbarHostState = snackbarHostState,
            onBack = PopBackStackFromFavouriteAction(navController),
            onLogout = {
                navController.navigate(
                    "more",
                    NavigateMorePopUpAltAction
                )
            }
        )
    }

}
