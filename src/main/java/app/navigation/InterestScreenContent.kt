/*
 * Interests settings destination that shows SettingInterestsScreen with the shared snackbar state
 * and pops the back stack on back.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.favourites.SettingInterestsScreen

class InterestScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // InterestPopBackAction pops a single entry, so back returns to whatever screen opened the
        // interests screen.
        SettingInterestsScreen(
            snackbarHostState = snackbarState,
            onBack = InterestPopBackAction(navController)
        )
    }
}
