/*
 * Navigates to the legal-bases route with the received id appended as a path segment, so id 42
 * gives the route plus "/42".
 */
package app.navigation

import androidx.navigation.NavController
import app.nav.args.NavRoute

class NavigateToPredictionAction(
    private val navController: NavController
) : (String) -> Unit {

    override fun invoke(predictionId: String) {
        navController.navigate(NavRoute.LegalBasesRoute.route + "/" + predictionId)
    }
}
