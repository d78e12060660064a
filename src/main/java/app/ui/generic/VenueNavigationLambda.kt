/*
 * Opens the venue layout for a venue string through NavRoutes.navigateToLayout with a false flag;
 * with no NavController nothing happens.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.format.NavRoutes
import app.navigation.CompetitionTypeEnum

private class VenueNavigationLambda(private val navController: NavController?) : (String) -> Unit {
    override fun invoke(venue: String) {
        navController?.let { nav ->
            NavRoutes.navigateToLayout(nav, CompetitionTypeEnum.VENUE.type, venue, false)
        }
    }
}
