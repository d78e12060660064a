/*
 * Same venue route: each selected venue string goes to the VENUE layout, and a null navController
 * makes the call a no-op.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.format.NavRoutes
import app.navigation.CompetitionTypeEnum

private class VenueSelectLambda(private val navController: NavController?) : (String) -> Unit {
    override fun invoke(venue: String) {
        navController?.let { nav ->
            NavRoutes.navigateToLayout(nav, CompetitionTypeEnum.VENUE.type, venue, false)
        }
    }
}
