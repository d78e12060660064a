/*
 * Destination body that shows PredictionLegalBases for the entry's predictionId argument, using an
 * empty string when the arguments or the key are missing, with back wired to LegalBasesBackAction.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import predictions.ui.PredictionLegalBases

class LegalBasesContent(val navController: NavHostController) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PredictionLegalBases(
            predictionId = entry.arguments?.getString("predictionId") ?: "",
            onBackClick = LegalBasesBackAction(navController),
        )
    }
}
