/*
 * Opens the page route with the venue type and the given venue value, and ignores the tap when the
 * NavController is null.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes

private class VenueClickHandler(private val navController: NavController?) : (String) -> Unit {
    override fun invoke(venue: String) {
        navController?.let {
            NavRoutes.navigateToPage(it, CompetitionTypeEnum.VENUE.type, venue, false)
        }
    }
}
