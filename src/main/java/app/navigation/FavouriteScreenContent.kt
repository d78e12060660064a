/*
 * Favourites destination that hands the nav controller and tracker to FavouriteScreen and backs
 * out by popping the back stack.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import ui.favourite.FavouriteScreen

class FavouriteScreenContent(
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The screen gets the controller directly for its own navigation, while onBack only pops
        // one entry through PopBackStackAction4.
        FavouriteScreen(
            navController = navController,
            analyticsTracker = telemetry,
            onBack = PopBackStackAction4(navController)
        )
    }
}
