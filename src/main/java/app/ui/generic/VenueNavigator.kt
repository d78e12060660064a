/*
 * Opens the venue layout for a venue id, with the venue type as the layout name and isFromNavBar
 * set to false.
 */
package app.ui.generic

import app.navigation.CompetitionTypeEnum
import androidx.navigation.NavController
import app.format.NavRoutes

private class VenueNavigator(
    private val navController: NavController?
) : (String) -> Unit {
    override fun invoke(venueId: String) {
        // A null controller turns the call into a no-op.
        navController?.let { nav ->
            NavRoutes.navigateToLayout(
                navController = nav,
                layoutName = CompetitionTypeEnum.VENUE.type,
                itemId = venueId,
                isFromNavBar = false
            )
        }
    }
}
