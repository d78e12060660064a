/*
 * Click handler that passes the VENUE route from CompetitionTypeEnum, the clicked id and
 * isFromNavBar as false to NavRoutes.navigateToLayout.
 */
package app.navigation

import androidx.navigation.NavController
import app.navigation.CompetitionTypeEnum
import app.format.NavRoutes

internal class VenueClickAction(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val openMakerCompetitionRoute = CompetitionTypeEnum.VENUE.route()
        NavRoutes.navigateToLayout(
            navController = navController,
            layoutName = openMakerCompetitionRoute,
            itemId = p1,
            isFromNavBar = false
        )
    }
}
