/*
 * Renders the GarroZa stats destination from three string navigation arguments and pops the back
 * stack on back.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.garroza.ui.GarroZaScreen

internal class GarroZaScreenContent(
    private val navController: NavHostController
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A null arguments bundle or a missing key becomes an empty string, so the screen always
        // receives a non-null id and name.
        val competitionId = backStackEntry.arguments?.getString("teamId") ?: ""
        val competitionName = backStackEntry.arguments?.getString("teamName") ?: ""
        // A leading hash is prepended to the stored accent value, so "FF0000" becomes "#FF0000".
        val colorOfTeam = "#" + backStackEntry.arguments?.getString(
            "colorAccentTeam"
        )
        GarroZaScreen(
            statsCompetitionId = competitionId,
            statsCompetitionName = competitionName,
            accentColorTeam = colorOfTeam,
            onNavigateBack = PopBackStackCallbackFive(navController)
        )
    }
}
